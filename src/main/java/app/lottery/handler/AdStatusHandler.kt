/*
 * Turns ad status updates into reactions on the lottery page, and can be passed anywhere a status
 * callback is expected. It reaches the page's fragment through its observer's owner. Ordinal 3
 * only reports state, 6 pays out the fragment's stored result, and 7 shows an error toast. Every
 * other ordinal is ignored.
 */
package app.lottery.handler

import android.app.Application
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.base.common.core.di.holder.AppComponentHolder
import app.sync.overlay.LotteryReporter
import app.award.player.AwardController
import app.game.module.lottery.R
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoury.toasty.Toasty
import es.dmoury.toasty.R as ToastyR

/** Reacts to ad status changes on the lottery page, dispatching on the status ordinal. */
internal class AdStatusHandler(val owner: LotteryStateObserver<*>) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        when (status.ordinal) {
            3 -> LotteryReporter.reportState()
            6 -> {
                val fragment: LotteryFragment = owner.owner.fragment
                val result = fragment.lotteryResult
                // With no stored lottery result, nothing is paid out.
                if (result != null) {
                    // The controller is made ready before computeAward runs, and the award goes to
                    // the fragment with the result's weight.
                    val controller = AwardController.ensureInitialized()
                    fragment.dispatchPrizeAction(result.weight, controller.computeAward())
                }
            }
            7 -> {
                val msg = owner.owner.fragment.getString(R.string.get_award_err)
                val application: Application = AppComponentHolder.baseAppComponent.application()
                // Duration 0 is the short toast length. The two true flags show the info icon and
                // tint the toast with infoColor.
                Toasty.custom(
                    application,
                    msg,
                    AppCompatResources.getDrawable(application, ToastyR.drawable.ic_info_outline_white_24dp),
                    ContextCompat.getColor(application, ToastyR.color.infoColor),
                    ContextCompat.getColor(application, ToastyR.color.defaultTextColor),
                    0,
                    true,
                    true
                ).show()
            }
        }
    }
}
