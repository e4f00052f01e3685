/*
 * Holds the state of a phrase quiz screen and runs answering and rewards. On creation it starts a
 * load job and fills phraseData from the repository. selectAnswer takes the first enabled entry as
 * the blank and passes it, with the chosen label, to a coroutine, and isLoading keeps a second
 * check from starting. receiveAward resets the stored result's height, saves it, clears isFinished
 * and shows a gold award dialog. The dialog calls back into onAward, which only logs, and
 * onResult, which may reload the phrase and bump counter.
 */
package app.phrase.ui.observer

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.award.player.AwardController
import app.di.AppComponentHolder
import app.module.feature.base.viewmodel.ViewModelBase
import phrase.repository.PhraseAwardDialog
import phrase.repository.PhraseRepository as PhraseSource
import app.layout.model.BlockPair
import app.layout.model.Label
import app.layout.model.LayoutBlock
import app.layout.model.TagEntry
import app.crypto.StringDecryptor
import app.util.text.builder.DecodedAppender
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.delay
import StringDecryptor.StringDecryptor.StringDecoder
import support.observe.ObservableValue

class PhraseViewModel : ViewModelBase(), PhraseAwardDialog.AwardCallback {

    val viewModel: PhraseSource by lazy { PhraseSource() }

    val phraseData = ObservableValue<LayoutBlock>()
    val loadResult = ObservableValue<BlockPair>()
    val statusLive = ObservableValue<TagEntry>()
    val stateCode = ObservableValue<Int>()

    /**
     * selectAnswer sets this and receiveAward clears it; onResult reads it, possibly on another
     * thread, to choose the state code and to decide whether to load a new phrase.
     */
    @Volatile
    var isFinished = false
    /**
     * While true, selectAnswer returns at once, so only one answer check is started at a time.
     */
    var isLoading = false
    val counter = ObservableValue(DEFAULT_INDEX)

    /**
     * The dialog is built on the first receiveAward and then reused, with this view model as its
     * callback.
     */
    val factoryLazy = lazy {
        PhraseAwardDialog().apply {
            this.callback = this@PhraseViewModel
        }
    }

    init {
        launch { PhraseLoadLambda(this@PhraseViewModel).run() }
        launch {
            phraseData.value = viewModel.getPhraseData()
        }
    }

    fun findPhrase(): Label? {
        val data = phraseData.value
        if (data == null) {
            Log.i(StringDecoder.decode(byteArrayOf(), 94), StringDecryptor.decrypt(byteArrayOf(), 143))
            return null
        }
        // 遍历 items 找到文本等于 title 的 Label
        return data.items.firstOrNull { it.text == data.title }
    }

    // The clicked answer is checked against the board's blank (the enabled entry), one at a time
    fun selectAnswer(activity: FragmentActivity, label: Label) {
        if (isLoading) return
        // If nothing is loaded or no entry is enabled, the click is ignored and neither flag
        // changes.
        val request = phraseData.value?.entries?.firstOrNull { it.enabled } ?: return
        isLoading = true
        isFinished = true
        launch { AwardCoroutine(this@PhraseViewModel, request, label, activity).execute() }
    }

    // The award button's reward: its count of right answers starts again
    fun receiveAward(activity: FragmentActivity) {
        val pair = loadResult.current() ?: return
        pair.metrics.height = 0
        launch { PhraseSaveCoroutine(this@PhraseViewModel, pair).execute() }
        isFinished = false
        val dialog = factoryLazy.value
        dialog.awardType = GameAwardType.GOLD
        dialog.showAward(AwardController.getInstance().computeAward(), activity)
    }

    fun showToast(message: String) {
        Toast.makeText(AppComponentHolder.baseAppComponent.context, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        init {
            StringDecryptor.decrypt(byteArrayOf(), 95)
        }
    }

    override fun onAward(coins: Float, nums: Int, type: GameAwardType) {
        val tag = StringDecoder.decode(byteArrayOf(), 126)
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), 183))
        builder.append(coins)
        DecodedAppender.append(byteArrayOf(), 202, builder, nums)
        Log.i(tag, builder.append(StringDecoder.decode(byteArrayOf(), 18)).append(type).toString())
    }

    override fun onResult(balance: Float) {
        Log.i(
            StringDecryptor.decrypt(byteArrayOf(), 5),
            StringDecoder.decode(byteArrayOf(), 19) + isFinished + StringDecoder.decode(byteArrayOf(), 142) + balance
        )
        launch {
            if (balance > 0) {
                // With a positive balance the state code is 1 when isFinished is set and 2
                // otherwise, followed by a 300 ms pause before any reload.
                stateCode.value = if (isFinished) 1 else 2
                delay(300)
            }
            if (isFinished) {
                // The reload runs in its own coroutine so counter updates without waiting; an
                // unset counter counts as 0, so it goes from 0 to 1.
                launch { phraseData.value = viewModel.getPhraseData() }
                counter.value = (counter.value ?: 0) + 1
            }
        }
    }

}
