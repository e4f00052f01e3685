/*
 * Handles taps on the small red packet button inside a prize list item: it records a tracking
 * event, disables that item, shows a reward dialog for its row, disables the matching ad slot and
 * refreshes the view model state.
 */
package app.lottery.handler

import android.view.View
import app.award.player.AwardController
import app.storage5.EventTracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

internal class LotteryItemClickListener(private val fragment: LotteryFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Child clicks on any other view in the item are ignored.
        if (view.id != R.id.lottery_small_red_packet_btn) {
            return
        }
        // Only positions 0 to 2 have a tracking event; other positions skip tracking but still run
        // the steps below.
        when (position) {
            0 -> EventTracker.trackLaunch()
            1 -> EventTracker.trackClose()
            2 -> EventTracker.trackExpose()
        }
        // The position must be a valid index into prizeItems, or this lookup throws.
        fragment.prizeItems[position].enabled = false
        adapter.notifyItemChanged(position)

        val rewardValue = AwardController.computeAward(
            AwardController.ensureInitialized(),
            false,
            1
        )
        fragment.showRewardDialog(fragment.prizeItems[position].row, rewardValue)
        // The ?. chain skips disabling the slot when the ad config or its slot list is null.
        fragment.lotteryViewModel.adHolder.adConfig()?.slots?.get(position)?.enabled = false
        fragment.lotteryViewModel.refreshState()
    }
}
