package com.mc.cpyr.module_lottery.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.PlainBinding
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.mvvm.view.widgets.GoldBarView
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel

/** Binding of layout/game_lottery_fragment_dial. */
class GameLotteryFragmentDialBinding(root: View) : PlainBinding(root) {
    val rootLayout: ViewGroup = root as ViewGroup
    val goldBar: GoldBarView = root.findViewById(R.id.gold_bar)
    val ivGold: ImageView = root.findViewById(R.id.iv_gold)
    val lotteryContent = GameLotteryLayoutDialBinding(root.findViewById(R.id.lottery_content))
    private var viewModel: LotteryViewModel? = null

    fun setViewModel(viewModel: LotteryViewModel?) {
        this.viewModel = viewModel
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            GameLotteryFragmentDialBinding(inflateRoot(inflater, R.layout.game_lottery_fragment_dial, parent, attach))
    }
}
