/*
 * Turns plain text into styled text with clickable words. linkify copies the input into a
 * spannable, and applyLinkSpan marks each decoded word with a LinkSpan that carries a click
 * action. LinkSpan draws the word underlined in an app color and runs the action when tapped.
 */
package app.text.link

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.ads.cache.EventBroadcaster
import app.di.AppComponentHolder
import androidx.lifecycle.ViewModel
import app.base.core.common.res.color.ColorResolver
import app.diagnostics.CrashReporter2
import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder
import androidx.lifecycle.MutableLiveData

class LinkifyHelper : ViewModel() {

    val primaryLinks = MutableLiveData<CharSequence>()
    val secondaryLinks = MutableLiveData<CharSequence>()

    /** Wraps the first occurrence of each link word in [text] with a clickable span. */
    fun linkify(text: CharSequence): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(text)
        // Tapping the first word logs an event and calls reportCrash, while the second logs a
        // different event and calls reportWarning.
        applyLinkSpan(
            spannable,
            StringDecoder.decode(byteArrayOf(), 149)
        ) {
            EventBroadcaster.instance.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 51))
            CrashReporter2.reportCrash()
        }
        applyLinkSpan(
            spannable,
            StringDecoder.decode(byteArrayOf(), 131)
        ) {
            EventBroadcaster.instance.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 163))
            CrashReporter2.reportWarning()
        }
        return spannable
    }

    fun applyLinkSpan(spannable: SpannableStringBuilder, word: String, action: () -> Unit) {
        val start = spannable.indexOf(word)
        // A word that is not found is skipped, leaving the text unchanged.
        if (start == -1) return
        // Exclusive-exclusive flags stop text typed at either edge from joining the span.
        spannable.setSpan(LinkSpan(action), start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    class LinkSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            (widget as? TextView)?.highlightColor = Color.TRANSPARENT
            action.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            val baseAppComponent = AppComponentHolder.baseAppComponent
            // Link color comes from the app component's color resource each time the span is
            // drawn.
            ds.color = ColorResolver.getColor(baseAppComponent.colorRes())
            ds.isUnderlineText = true
        }
    }
}
