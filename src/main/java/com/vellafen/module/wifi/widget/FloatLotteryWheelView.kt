/*
 * Hosts the lucky wheel layout as a child, inflating it each time the view is attached to a window
 * and unbinding it on detach, so the binding can only be used between those two calls.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.codec.base64.Base64Decoder
import com.vellafen.module.wifi.databinding.WifiViewFloatLotteryWheelBinding as Request2

/**
 * 幸运大转盘
 */
class FloatLotteryWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Unset until the first attach, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Request2

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding = Request2.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    companion object {
        init {
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 189)
        }
    }
}
