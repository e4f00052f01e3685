package com.mc.cpyr.module_lottery.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.PlainBinding
import com.mc.cpyr.module_lottery.R

/** Binding of layout/game_lottery_view_gold_bar. */
class GameLotteryViewGoldBarBinding(root: View) : PlainBinding(root) {
    val ivGoldIcon: ImageView = root.findViewById(R.id.iv_gold_icon)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            GameLotteryViewGoldBarBinding(inflateRoot(inflater, R.layout.game_lottery_view_gold_bar, parent, attach))
    }
}
