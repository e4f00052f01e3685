package app.ad.dialog

import android.view.View
import app.ad.module.libcommon.databinding.GiftBigDialogBinding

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
        v.removeOnLayoutChangeListener(this)
        val binding = host.getBinding<GiftBigDialogBinding>()
        val btn = binding.confirmButton
        val halfWidth = btn.width / 2
        val marginStart = halfWidth - Ooooo.oooo00.oooo00.ooO000o0.oooo00.oO0OOOO(host.requireActivity(), 40)
        val marginTop = Ooooo.oooo00.oooo00.ooO000o0.oooo00.oO0OOOO(host.requireActivity(), 10)
        val lottieParams = host.viewModel.value
        lottieParams.showAnimation(binding.animationContainer, binding.confirmButton, marginStart, marginTop)
    }
}
