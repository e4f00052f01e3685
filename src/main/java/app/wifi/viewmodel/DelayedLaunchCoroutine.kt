/*
 * Waits 500 ms, then builds an explicit intent for PermissionGuideActivity and hands it to
 * Router.dispatch together with the application context.
 */
package app.wifi.viewmodel

import android.content.Intent
import app.bridge.core.Router
import app.context.getApplication
import kotlinx.coroutines.delay
import ui.permission.PermissionGuideActivity

/** Opens the permission guide after a short delay. */
private suspend fun DelayedLaunchCoroutine() {
    delay(500)
    Intent(getApplication(), PermissionGuideActivity::class.java)
        .let { intent ->
            Router.dispatch(getApplication(), intent)
        }
}
