package com.mc.cpyr.module_lottery.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView

/** Binding of layout/game_lottery_layout_dial (the wheel, its start button, draws left and gifts). */
class GameLotteryLayoutDialBinding(root: View) : PlainBinding(root) {
    val flAd: FrameLayout = root.findViewById(R.id.fl_ad)
    val residueDegreeView: ResidueDegreeView = root.findViewById(R.id.residue_degree_view)
    val rvGift: RecyclerView = root.findViewById(R.id.rv_gift)
    val ivDial: ImageView = root.findViewById(R.id.iv_dial)
    val ivStart: ImageView = root.findViewById(R.id.iv_start)
    val vGuide: View = root.findViewById(R.id.v_guide)
}
