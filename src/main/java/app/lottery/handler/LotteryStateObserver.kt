/*
 * Watches animation events for the lottery draw. Each start event increments the fragment's
 * selection count. Each end event either loads an ad once five selections have been counted or
 * dispatches the prize for the stored lottery result.
 */
package app.lottery.handler

import androidx.lifecycle.Observer
import app.ad.callback.AdLoader
import app.animation.lifecycle.AnimationEvent
import app.ads.cache.TaskData
import app.award.player.AwardController
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import oo0o00O0.oO0oOOoO.oooOOo0

internal class LotteryStateObserver<T>(val owner: DialogOwner) : Observer<T> {
    override fun onChanged(value: T) {
        // Any value that is not an AnimationEvent makes this cast throw.
        val event = value as AnimationEvent
        val fragment = owner.fragment
        if (event.isStart) {
            LotteryFragment.getFragmentLogger(fragment).log(oooOOo0.oo0ooO0(byteArrayOf(), 97))
            fragment.selectedCount++
            return
        }
        // Events that are neither start nor end are ignored.
        if (!event.isEnd) {
            return
        }
        LotteryFragment.getFragmentLogger(fragment).log(oooOOo0.oo0ooO0(byteArrayOf(), 74))

        // Example: five start events raise the count from 0 to 5, so the next end event resets it
        // to 0 and loads an ad instead of dispatching a prize.
        if (fragment.selectedCount == 5) {
            fragment.selectedCount = 0
            AdLoader.loadAd(
                oooOOo0.oo0ooO0(byteArrayOf(), 237),
                fragment.childFragmentManager,
                AdStatusForwardAction(AdStatusHandler(this))
            )
            return
        }

        val result: TaskData.Result? = fragment.lotteryResult
        // With no stored result, an end event below the threshold does nothing further.
        if (result != null) {
            val row = result.row
            val rewardValue = AwardController.computeAward(
                AwardController.ensureInitialized(),
                false,
                1
            )
            LotteryFragment.dispatchPrizeAction(fragment, row, rewardValue, 0, 4)
        }
    }
}
