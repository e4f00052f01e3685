package com.mc.cpyr.module_lottery.mvvm.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.mvvm.model.LotteryInfo

/** The gifts under the wheel: each shows how far its draws have come; a finished one is marked selected. */
class GiftAdapter(items: List<LotteryInfo.Gift>) :
    BaseQuickAdapter<LotteryInfo.Gift, BaseViewHolder>(R.layout.game_lottery_item_gift, items.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: LotteryInfo.Gift) {
        holder.setText(R.id.gift_progress_tv, item.progress.toString())
        holder.itemView.isSelected = item.isFinish
    }
}
