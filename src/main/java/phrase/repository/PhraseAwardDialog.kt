/*
 * Shows a reward or wrong-answer dialog for a given result, picked by awardType, and hands the
 * same result back through callback once the dialog's completion block runs. The
 * NetworkErrorHandler is created on the first call and reused after that. buildWeightedPicker is a
 * separate helper that draws one of three weighted integer ranges.
 */
package phrase.repository

import androidx.fragment.app.FragmentActivity
import app.ad.dialog.AwardDialogFragment as FloatingBallDialog
import app.ad.dialog.NetworkErrorHandler
import app.ad.dialog.PhraseWrongTipsDialog
import app.ads.cache.WeightedPicker
import app.award.AwardBase
import app.award.AwardListener
import app.codec.base64.Base64Decoder
import com.mc.cpyr.lib_common.dialog.GameAwardType
import java.lang.ref.WeakReference
import StringDecryptor.StringDecryptor.StringDecoder

class PhraseAwardDialog : AwardBase() {
    var callback: AwardCallback? = null
    var awardHelper: NetworkErrorHandler? = null

    interface AwardCallback: AwardListener {
        fun onResult(result: Float)
    }

    fun showAward( result: Float, activity: FragmentActivity) {
        val fragmentActivity = WeakReference(activity).get()?: return

        // The handler is built only once, from the first call's activity, and is kept for later
        // calls even if they pass a different activity.
        if (awardHelper == null) {
            awardHelper = NetworkErrorHandler(fragmentActivity)
        }

        val manager = awardHelper

        // Only GOLD and GOLD_ERROR show a dialog. Any other award type shows nothing, and the
        // callback never runs.
        when (awardType) {
            GameAwardType.GOLD -> {
                manager?.showError(FloatingBallDialog.newInstance(result), fragmentActivity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 203)){
                    callback?.onResult(result)
                }
            }
            GameAwardType.GOLD_ERROR -> {
                manager?.showError(PhraseWrongTipsDialog.newInstance(), fragmentActivity.supportFragmentManager, Base64Decoder.decode(byteArrayOf(), 115)){
                    callback?.onResult(result)
                }
            }
            else -> {}
        }
    }

    /**
     * Set this before calling showAward, since it decides which dialog appears.
     */
    var awardType = GameAwardType.GOLD

    /**
     * A new picker is built on every call. The weights 80, 20 and 25 add up to 125, and the first
     * two ranges overlap on 30..50. The result is the WeightedItem wrapper, not the bare range.
     */
    fun buildWeightedPicker(): WeightedPicker.WeightedItem<IntRange>{
        val weightedPicker = WeightedPicker<IntRange>()
        weightedPicker.addItem(WeightedPicker.WeightedItem(20..50),  80)
        weightedPicker.addItem(WeightedPicker.WeightedItem(30..70),  20)
        weightedPicker.addItem(WeightedPicker.WeightedItem(150..200),  25)

        return weightedPicker.pickEntry()
    }
}
