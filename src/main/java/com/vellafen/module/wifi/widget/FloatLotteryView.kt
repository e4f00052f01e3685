/*
 * Shows a lottery image that spins while the view is attached. The layout is inflated on attach
 * and unbound on detach.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.context.getFragmentActivity
import com.vellafen.baselib.view.anim.SpinAnimator
import com.vellafen.module.wifi.databinding.WifiViewFloatLotteryBinding

class FloatLotteryView(context: Context) : FrameLayout(context, null, 0) {

    private lateinit var binding: WifiViewFloatLotteryBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding = WifiViewFloatLotteryBinding.inflate(LayoutInflater.from(context), this, true)

        // The spin is tied to the activity's lifecycle and starts only when a FragmentActivity can
        // be found from the context.
        context.getFragmentActivity()?.let { activity ->
            SpinAnimator(activity.lifecycle, binding.lotteryImage, -90f, 360f, -90f)
                .start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }
}
