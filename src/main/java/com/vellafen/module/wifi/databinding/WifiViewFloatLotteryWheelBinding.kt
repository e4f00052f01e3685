package com.vellafen.module.wifi.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/wifi_view_float_lottery_wheel. */
class WifiViewFloatLotteryWheelBinding(root: View) : PlainBinding(root) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): WifiViewFloatLotteryWheelBinding =
            WifiViewFloatLotteryWheelBinding(PlainBinding.inflateRoot(inflater, R.layout.wifi_view_float_lottery_wheel, parent, attach))
    }
}
