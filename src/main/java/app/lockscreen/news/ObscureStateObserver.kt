/*
 * Binds the WallpaperActivity's registration with ObscureManager to its lifecycle. It registers
 * the host on create. On destroy it unregisters the host and detaches a wrapped form of this
 * observer from the lifecycle. All other events are ignored.
 */
package app.lockscreen.news

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper
import guard.obscure.core.ObscureManager
import app.wallpaper.WallpaperActivity

internal class ObscureStateObserver(
    private val host: WallpaperActivity,
    private val lifecycle: Lifecycle
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> ObscureManager.instance().register(host)
            Lifecycle.Event.ON_DESTROY -> {
                // Unregistering on destroy keeps ObscureManager from holding the finished
                // activity.
                ObscureManager.instance().unregister(host)
                lifecycle.removeObserver(ObscureLifecycleEventObserverWrapper(this))
            }

            else -> {}
        }
    }
}
