/*
 * Handles a draw request for a LotteryView: it checks connectivity and remaining draws, picks a
 * reward type from the view's pool, and spins the wheel to that type's segment, or shows a warning
 * or error toast instead. The view's progress keeps the wheel's resting angle between draws, so
 * each spin starts where the previous one stopped.
 */
package app.lottery.listener

import android.view.View
import android.widget.Toast

import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView

import es.dmoral.toasty.Toasty

import app.di.AppComponentHolder as AppComponents
import app.lottery.R
import app.network.NetworkStatus

import StringDecryptor.StringDecryptor.StringDecoder

class LotteryDrawAction(@JvmField val lotteryView: LotteryView) : (Unit) -> Unit {

    override operator fun invoke(o: Unit) {
        if (NetworkStatus.enabled) {
            if (lotteryView.lotteryNum > 0) {
                if (lotteryView.binding.tipView.visibility != View.VISIBLE) {
                    lotteryView.binding.tipView.visibility = View.GONE
                }
                // A picked value that matches no LotteryType range falls back to GOLD.
                val type = lotteryView.rewardPool.pick()
                val lotteryType = LotteryType.values().firstOrNull { it.range == type }
                    ?: LotteryType.GOLD
                // Spin to the segment of the drawn type and remember where the wheel stops
                when (lotteryType.ordinal) {
                    // Each target is four full turns plus the stop angle: 1710 = 4 × 360 + 270,
                    // 1755 = 4 × 360 + 315 and 1620 = 4 × 360 + 180. Progress keeps only the stop
                    // angle. Ordinals above 2 start no spin and leave progress unchanged.
                    0 -> {
                        lotteryView.animateLottery(
                            lotteryType,
                            lotteryView.progress,
                            1710.0f
                        )
                        lotteryView.progress = 270.0f
                    }
                    1 -> {
                        lotteryView.animateLottery(
                            lotteryType,
                            lotteryView.progress,
                            1755.0f
                        )
                        lotteryView.progress = 315.0f
                    }
                    2 -> {
                        lotteryView.animateLottery(
                            lotteryType,
                            lotteryView.progress,
                            1620.0f
                        )
                        lotteryView.progress = 180.0f
                    }
                }
            } else {
                // Reached when lotteryNum is zero or below.
                val message = StringDecoder.decode(byteArrayOf(), 11)
                Toasty.warning(
                    AppComponents.baseAppComponent.application(), message, Toast.LENGTH_SHORT, true
                ).show()
            }
        } else {
            val context = AppComponents.baseAppComponent.application()
            Toasty.error(
                context, context.getString(R.string.network_cnn_err), Toast.LENGTH_SHORT, true
            ).show()
        }
    }
}
