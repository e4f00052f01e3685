/*
 * Waits for a layout pass so that the scratch button has a real width. It then shows the animation
 * from gameSession's LottieParams, placed relative to that button inside the panel layout.
 */
package app.mirorio.fragment.callback

import android.view.View
import app.mirorio.databinding.MirorioFragmentBinding
import app.sync.overlay.LottieParams
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import common.core.util.ResourceCloser

/** On the first layout change, calls [LottieParams.showAnimation] anchored to the scratch button. */
internal class ScratchButtonLayoutListener(private val fragment: MirorioFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing the listener first makes it run only once. Otherwise every later layout change
        // would start the animation again.
        view.removeOnLayoutChangeListener(this)
        // x is half the button width minus 40 dp converted to pixels by dp2px. For example, a 300
        // px button with dp2px giving 120 yields 150 - 120 = 30.
        val x = (fragment.binding as MirorioFragmentBinding).scratchPanel.scratchButton.width / 2 - ResourceCloser.IntOrder.dp2px(fragment.requireActivity(), 40)
        val y = ResourceCloser.IntOrder.dp2px(fragment.requireActivity(), 10)

        (fragment.gameSession.value as LottieParams).showAnimation(
            callback = (fragment.binding as MirorioFragmentBinding).scratchPanel.panelLayout,
            button = (fragment.binding as MirorioFragmentBinding).scratchPanel.scratchButton,
            x = x,
            y = y
        )
    }
}
