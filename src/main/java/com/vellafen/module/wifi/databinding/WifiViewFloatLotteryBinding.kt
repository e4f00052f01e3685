package com.vellafen.module.wifi.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/wifi_view_float_lottery. */
class WifiViewFloatLotteryBinding(root: View) : PlainBinding(root) {
    @JvmField
    val lotteryImage: ImageView = root.findViewById(R.id.lottery_image)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): WifiViewFloatLotteryBinding =
            WifiViewFloatLotteryBinding(PlainBinding.inflateRoot(inflater, R.layout.wifi_view_float_lottery, parent, attach))
    }
}
