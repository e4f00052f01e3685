package app.ad.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ad.module.libcommon.databinding.GiftBigDialogBinding
import app.sync.overlay.LottieParams

/** The big gift dialog: its close answers -2, and once its confirm button is laid out a Lottie animation is put over it. */
class GiftBigDialogFragment : BaseBindingDialogFragment<GiftBigDialogBinding>() {
    val viewModel = lazy { LottieParams() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GiftBigDialogBinding {
        return GiftBigDialogBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.closeButton.setOnClickListener(DismissClickListener(this))
        binding.confirmButton.addOnLayoutChangeListener(RedPacketLayoutListener(this))
    }
}
