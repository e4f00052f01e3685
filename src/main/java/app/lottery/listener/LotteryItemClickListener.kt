/*
 * Handles taps on a row's button in the award list: it calls an EventTracker method for positions
 * 0 to 2, disables that stage item, and passes the index to the view's selection listener.
 */
package app.lottery.listener

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView

import app.lottery.R

import app.storage5.EventTracker

class LotteryItemClickListener(@JvmField val lotteryView: LotteryView) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.lottery_small_red_packet_btn) {
            when (position) {
                0 -> EventTracker.trackLaunch()
                1 -> EventTracker.trackClose()
                2 -> EventTracker.trackExpose()
            }
            // The flag is cleared before notifyItemChanged, so the row is rebound after it
            // changes.
            lotteryView.stageItems[position].enabled = false
            adapter.notifyItemChanged(position)
            lotteryView.itemClickListener?.onIndexSelected(position)
        }
    }

}
