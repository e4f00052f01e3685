/*
 * Waits for the next layout pass, then attaches a finger animation over the content layout aimed
 * at the action button, and stores the returned view in the fragment.
 */
package app.ui.listener

import android.view.View

import app.cache.pages.databinding.AppStartup
import com.tz.gg.zz.utils.FingerHelper.Companion.attachFingerAnimation

class LayoutChangeListener(val fragment: PreInstallFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes this a one-shot listener, so later layouts do not attach a
        // second animation.
        v.removeOnLayoutChangeListener(this)
        if (!fragment.isVisible) {
            return
        }
        val finger = fragment.fingerHelper
        fragment.fingerView = finger.attachFingerAnimation(
            (fragment.binding as AppStartup).contentLayout,
            (fragment.binding as AppStartup).actionButton,
            sizeDP = 130f
        )
    }

}
