package app.ui.text

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** This text with each of [caption] (where it occurs) in [color] and bold. */
fun String.highlight(caption: Array<String>, color: Int): CharSequence {
    val text = SpannableString(this)
    for (part in caption) {
        val start = indexOf(part)
        if (start < 0) continue
        text.setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return text
}
