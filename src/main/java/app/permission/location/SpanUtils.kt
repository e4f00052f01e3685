/*
 * Builds SpannableStrings that give the first occurrence of each listed substring an absolute size
 * or a style, leaving the style work to SpanHelper.
 */
package app.permission.location

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan

import app.text.SpanHelper

object SpanUtils {
    /**
     * Does nothing unless bold is true.
     */
    fun applyBold(string: SpannableString, bold: Boolean, start: Int, end: Int) {
        if (bold) {
            SpanHelper.applyTypefaceStyle(
                Typeface.BOLD,
                string,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun applySizeSpan(
        string: String,
        spans: Array<String?>,
        sizeInPx: Int
    ): SpannableString {
        var spans = spans
        spans = spans.clone() as Array<String?>
        val spannableString = SpannableString(string)
        // A size of zero or less returns the text without spans.
        if (sizeInPx > 0) {
            for (span in spans) {
                if (span != null) {
                    // Only the first occurrence is sized, so in "a-b-a" the span "a" covers index
                    // 0 to 1 only.
                    val start = string.indexOf(span)
                    // A substring that is not found ends the loop, so later entries get no span
                    // even if they occur.
                    if (start < 0) return spannableString
                    val end = start + span.length
                    spannableString.setSpan(
                        AbsoluteSizeSpan(sizeInPx, true),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    applyBold(spannableString, false, start, start + span.length)
                }
            }
        }
        return spannableString
    }

    fun applyStyleSpan(
        string: String,
        spans: Array<String?>,
        style: Int
    ): SpannableString {
        var spans = spans
        spans = spans.clone() as Array<String?>
        val spannableString = SpannableString(string)
        // NORMAL returns the plain text without looking at the substrings.
        if (style == Typeface.NORMAL) {
            return spannableString
        }
        for (span in spans) {
            if (span != null) {
                val start = string.indexOf(span)
                // As in applySizeSpan, a missing substring stops all later spans.
                if (start < 0) return spannableString
                val end = start + span.length
                SpanHelper.applyStyle(style, spannableString, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                applyBold(spannableString, false, start, start + span.length)
            }
        }
        return spannableString
    }
}
