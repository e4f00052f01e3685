package app.ui.text2

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

class SpanFormatter {
    fun colorText(text: String, color: Int): SpannableStringBuilder {
        val builder= SpannableStringBuilder()
        builder.append(text)

        // Create a ForegroundColorSpan with the desired text color
        val colorSpan = ForegroundColorSpan(color)
        // Set the span for the entire CharSequence
        builder.setSpan(colorSpan, 0, builder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return builder
    }
}
