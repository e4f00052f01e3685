/*
 * Calling this one-argument click handler with any view makes the held controller exit its screen.
 */
package app.ads.flow.fragment

import android.view.View
import kotlin.jvm.internal.Lambda

class ClickInitLambda(@JvmField val controller: UnlockAdVideoFragment) : Lambda<Unit>(1), (View) -> Unit {

    override operator fun invoke(view: View) {
        val tag = UnlockAdVideoFragment.TAG
        controller.exitScreen()
    }
}
