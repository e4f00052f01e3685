/*
 * Renders a BlockPair into three labels of the phrase fragment: a completed-question count, a
 * remaining-times count and a remaining-quota tip. Each label's text comes from SpanHelper
 * builders plus decoded strings. The number inside it is then colored and bolded with spans, but
 * only when the parsed color is nonzero. The quota is also stored in fragment.remainingCount for
 * the fragment's own use.
 */
package app.phrase.ui.observer

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import androidx.lifecycle.Observer
import app.layout.model.BlockPair
import StringDecryptor.StringDecryptor.StringDecoder
import app.text.SpanHelper
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import lib.crypto.CharDecoder

/**
 * 题数/次数显示观察者
 */
class PhraseCountObserver(private val fragment: PhraseFragment) : Observer<BlockPair> {

    override fun onChanged(pair: BlockPair) {
        // The completed-question count is read from the point's offsetY.
        val completedCount = pair.point.offsetY

        // 题数高亮显示
        val completedText = completedCount.toString()
        val countView = fragment.binding.countView
        val countText = SpanHelper.newTextBuilder(byteArrayOf(), 130, countView)
            .append(StringDecoder.decode(byteArrayOf(), 185)).append(completedText).append('题')
            .toString()
        val countColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 158))
        val countSpan = SpannableString(countText)
        // Color.parseColor throws on an unparseable string and returns 0 only for fully
        // transparent black, so in that case the text is shown without highlighting.
        if (countColor != 0) {
            // The span covers the first place the digit string appears in the assembled text; a
            // start of -1 means it is absent and no span is set.
            val start = countText.indexOf(completedText)
            if (start >= 0) {
                SpanHelper.setColorSpan(countColor, countSpan, start, completedText.length + start,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanHelper.setStyleSpan(Typeface.BOLD, countSpan, start, completedText.length + start,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        countView.text = countSpan

        val metrics = pair.metrics
        val limit = metrics.capacity
        val count = metrics.depth
        // Remaining times are capacity minus depth, clamped at zero: capacity 10 and depth 3 give
        // 7, while capacity 3 and depth 5 give 0.
        val times = if (limit > count) limit - count else 0

        // 次数高亮显示
        val timesText = times.toString()
        val timesView = fragment.binding.timesView
        val timesLine = SpanHelper.newTextBuilder(byteArrayOf(), 22, timesView)
            .append(StringDecoder.decode(byteArrayOf(), 137)).append(timesText).append('次')
            .toString()
        val timesColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 252))
        val timesSpan = SpannableString(timesLine)
        if (timesColor != 0) {
            val start = timesLine.indexOf(timesText)
            if (start >= 0) {
                SpanHelper.setColorSpan(timesColor, timesSpan, start, timesText.length + start,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanHelper.setStyleSpan(Typeface.BOLD, timesSpan, start, timesText.length + start,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        timesView.text = timesSpan

        // 剩余数量，最多 5 个
        val remaining = 5 - metrics.height
        // The unclamped value is stored, so the fragment may receive a negative count.
        fragment.remainingCount = remaining
        // At zero or below, a fixed decoded message replaces the numeric tip.
        if (remaining <= 0) {
            fragment.binding.tipView.text = CharDecoder.decode(byteArrayOf(), 60)
        } else {
            val remainingText = remaining.toString()
            val tipView = fragment.binding.tipView
            // The tip text is built in three steps (create, append the number, finish), and the
            // number is then located in the finished text for highlighting.
            val builder = SpanHelper.createTextBuilder(byteArrayOf(), 235, tipView)
            SpanHelper.appendText(byteArrayOf(), 155, builder, remainingText)
            val tipText = SpanHelper.finishText(byteArrayOf(), 137, builder)
            val tipColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 134))
            val tipSpan = SpannableString(tipText)
            if (tipColor != 0) {
                val start = tipText.indexOf(remainingText)
                if (start >= 0) {
                    SpanHelper.setColorSpan(tipColor, tipSpan, start, remainingText.length + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    SpanHelper.setStyleSpan(Typeface.BOLD, tipSpan, start, remainingText.length + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            tipView.text = tipSpan
        }
    }
}
