/*
 * Handles one answer as a suspend step: it checks the chosen Label against the TagEntry, bumps
 * counters in the current record, then passes an award amount and type to the callback and display
 * of the factory object. A wrong answer only shows a toast.
 */
package app.phrase.ui.observer

import androidx.fragment.app.FragmentActivity
import app.ads.cache.EventBroadcaster
import app.award.player.AwardController
import app.layout.model.Label
import app.layout.model.TagEntry
import com.mc.cpyr.lib_common.dialog.GameAwardType
import oo0o00O0.oO0oOOoO.oooOOo0

class AwardCoroutine(
    val viewModel: PhraseViewModel,
    val request: TagEntry,
    val item: Label,
    val activity: FragmentActivity,
) {

    // 答案校验、积分、奖励
    suspend fun execute() {
        // checkAnswer decides acceptance, and isZeroOffset separately marks an exact text match,
        // so an inexact but accepted answer still takes this branch.
        val isCorrectTemp = viewModel.viewModel.data
            .checkAnswer(request.label, (item).text)
        if (isCorrectTemp) {
            val isZeroOffset = request.label == (item).text
            val baseRecord = viewModel.loadResult.current()
            if (baseRecord != null) {
                // width and offsetX grow on every accepted answer, and height, depth and offsetY
                // grow only on an exact match; an accepted inexact answer raises just width and
                // offsetX by 1.
                baseRecord.metrics.width += 1
                if (isZeroOffset) {
                    baseRecord.metrics.height += 1
                    baseRecord.metrics.depth += 1
                }
                baseRecord.point.offsetX += 1
                if (isZeroOffset) {
                    baseRecord.point.offsetY += 1
                }
                // The changed metrics and point go to the model, and the same record is then
                // published to loadResult again.
                viewModel.viewModel.model.setNext(baseRecord.metrics)
                viewModel.viewModel.model.setCurrent(baseRecord.point)
                viewModel.loadResult.publish(baseRecord)
            }

            if (!isZeroOffset) {
                EventBroadcaster.instance.log(oooOOo0.oo0ooO0(byteArrayOf(), 213))
            }

            val dataFlow = viewModel.factoryLazy.value
            val page = activity
            // The record is read after the increment, so for capacity 10 and a width of 3 before
            // the answer the result is 10 - 4 = 6; with no record it is 0.
            val dataEvent = viewModel.loadResult.current()
            val record = if (dataEvent != null) {
                ((dataEvent).metrics.capacity - (dataEvent).metrics.width)
            } else {
                0
            }
            // Only an exact match with a positive remaining count computes a gold amount. Any
            // other accepted answer gives 0f.
            val amount = if (isZeroOffset && record > 0) {
                AwardController.getInstance()
                    .computeAward(hasNut = false)
            } else {
                0f
            }
            if (isZeroOffset) {
                dataFlow.awardType = GameAwardType.GOLD
            } else {
                dataFlow.awardType = GameAwardType.GIFTBAG
            }
            dataFlow.callback?.onAward(amount, record, dataFlow.awardType)
            dataFlow.showAward(amount, page)
        } else {
            val message = oooOOo0.oo0ooO0(byteArrayOf(), 180)
            viewModel.showToast(message)
        }
        // The flag is cleared after both branches, but an exception thrown earlier would skip this
        // line.
        viewModel.isLoading = false
    }
}
