package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mc.cpyr.module_lottery.databinding.GameLotteryViewGoldBarBinding

/** The wheel screen's gold bar: the coin icon the flying coins land on. */
class GoldBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = GameLotteryViewGoldBarBinding.inflate(LayoutInflater.from(context), this, true)
}
