/*
 * Places an animation next to the confirm button once the first layout pass has given the button a
 * real width.
 */
package app.ad.dialog

import android.view.View
import app.sync.overlay.LottieParams
import util.display.DisplayUtils

class RedPacketLayoutListener(val host: GiftBigDialogFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing itself first makes this run once; later layout changes do not move the
        // animation.
        v.removeOnLayoutChangeListener(this)
        val binding = host.binding
        val btn = binding.confirmButton
        val halfWidth = btn.width / 2
        // Example: a 200 px button at density 2 gives 100 − 80 = 20 px.
        val marginStart = halfWidth - DisplayUtils.dpToPx(host.requireActivity(), 40)
        val marginTop = DisplayUtils.dpToPx(host.requireActivity(), 10)
        val lottieParams = host.viewModel.value
        LottieParams.showAnimation(lottieParams, binding.animationContainer, binding.confirmButton, marginStart, marginTop)
    }
}
