// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package app.text

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.cache.EventBroadcaster
import app.diagnostics.FragmentHelper
import java.nio.charset.Charset
import androidx.fragment.app.FragmentManager

object SpanHelper {
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendDecodedText(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendDecodedToString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendTextToString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendTrailer(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun build(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun buildContent(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun buildWithClosing(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun buildWithDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun buildWithDecodedText(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun buildWithSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun completeString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun decodeAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun decodeToString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun decodeWith(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun finishBuilder(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun finishDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun finishShort(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun finishString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun finishText(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun set(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun takeString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun append(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendDecodedLabel(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendDecodedNumber(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendDecodedPrefix(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendDecodedText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendDecodedWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendNextPart(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendNumber(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendPart(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendTagMismatch(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendTextAndNumber(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendWithInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendWithString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun buildMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun buildTagMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun compose(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun composeTagMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun concat(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun concatDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun concatWithTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun decodeAndAppend(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun decodeWithTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun describeMismatch(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun describeMismatchAlt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun describeTagMismatch(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun formatMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun joinDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, end: Char): String =
        builder.append(value).append(end).toString()

    @JvmStatic
    fun appendClosing(builder: StringBuilder, value: Any?, end: Char): String =
        builder.append(value).append(end).toString()

    @JvmStatic
    fun appendUnit(builder: StringBuilder, value: Any?, end: Char): String =
        builder.append(value).append(end).toString()

    @JvmStatic
    fun wrap(builder: StringBuilder, value: Any?, end: Char): String =
        builder.append(value).append(end).toString()

    @JvmStatic
    fun appendAll(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?): StringBuilder =
        builder.append(first).append(second).append(third).append(fourth)

    @JvmStatic
    fun joinAll(builder: StringBuilder, first: String?, second: String?, third: String?): String =
        builder.append(first).append(second).append(third).toString()

    @JvmStatic
    fun builderOf(text: Any?): StringBuilder = StringBuilder().append(text)

    @JvmStatic
    fun newBuilder(text: Any?): StringBuilder = StringBuilder().append(text)

    @JvmStatic
    fun startBuilder(text: Any?): StringBuilder = StringBuilder().append(text)

    @JvmStatic
    fun open(start: Char): StringBuilder = StringBuilder().append(start)

    @JvmStatic
    fun appendChar(text: Any?, separator: Char): StringBuilder = StringBuilder().append(text).append(separator)

    @JvmStatic
    fun builderWithSeparator(text: Any?, separator: Char): StringBuilder = StringBuilder().append(text).append(separator)

    @JvmStatic
    fun joinChar(text: Any?, separator: Char): StringBuilder = StringBuilder().append(text).append(separator)

    @JvmStatic
    fun builder(bytes: ByteArray, key: Int, view: View): StringBuilder =
        StringBuilder().append(String(bytes, Charsets.UTF_8))

    @JvmStatic
    fun builderFor(bytes: ByteArray, key: Int, view: View): StringBuilder =
        StringBuilder().append(String(bytes, Charsets.UTF_8))

    @JvmStatic
    fun createBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder =
        StringBuilder().append(String(bytes, Charsets.UTF_8))

    @JvmStatic
    fun createTextBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder =
        StringBuilder().append(String(bytes, Charsets.UTF_8))

    @JvmStatic
    fun newBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder =
        StringBuilder().append(String(bytes, Charsets.UTF_8))

    @JvmStatic
    fun newLabelBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder =
        StringBuilder().append(String(bytes, Charsets.UTF_8))

    @JvmStatic
    fun newTextBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder =
        StringBuilder().append(String(bytes, Charsets.UTF_8))

    @JvmStatic
    fun prefixBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder =
        StringBuilder().append(String(bytes, Charsets.UTF_8))

    @JvmStatic
    fun spanBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder =
        StringBuilder().append(String(bytes, Charsets.UTF_8))

    @JvmStatic
    fun startBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder =
        StringBuilder().append(String(bytes, Charsets.UTF_8))

    @JvmStatic
    fun concat(first: Any?, second: Any?): String = StringBuilder().append(first).append(second).toString()

    @JvmStatic
    fun buildSizeText(size: Any?, unit: Any?): String = StringBuilder().append(size).append(unit).toString()

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, source: ByteArray, charset: Charset): String = String(source, charset)

    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int, source: ByteArray, charset: Charset): String = String(source, charset)

    @JvmStatic
    fun buildParams(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> =
        hashMapOf(String(bytes, Charsets.UTF_8) to value)

    @JvmStatic
    fun createParams(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> =
        hashMapOf(String(bytes, Charsets.UTF_8) to value)

    @JvmStatic
    fun newParams(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> =
        hashMapOf(String(bytes, Charsets.UTF_8) to value)

    @JvmStatic
    fun paramMap(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> =
        hashMapOf(String(bytes, Charsets.UTF_8) to value)

    @JvmStatic
    fun paramsFor(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> =
        hashMapOf(String(bytes, Charsets.UTF_8) to value)

    @JvmStatic
    fun paramsOf(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> =
        hashMapOf(String(bytes, Charsets.UTF_8) to value)

    @JvmStatic
    fun broadcast(bytes: ByteArray, key: Int, broadcaster: Any, params: Map<String, *>) {
        send(bytes, params)
    }

    @JvmStatic
    fun dispatch(bytes: ByteArray, key: Int, broadcaster: Any, params: Map<String, *>) {
        send(bytes, params)
    }

    @JvmStatic
    fun dispatchEvent(bytes: ByteArray, key: Int, broadcaster: Any, params: Map<String, *>) {
        send(bytes, params)
    }

    @JvmStatic
    fun log(bytes: ByteArray, key: Int, broadcaster: Any, params: Map<String, *>) {
        send(bytes, params)
    }

    @JvmStatic
    fun logAsync(bytes: ByteArray, key: Int, broadcaster: Any, params: Map<String, *>) {
        send(bytes, params)
    }

    @JvmStatic
    fun logEvent(bytes: ByteArray, key: Int, broadcaster: Any, params: Map<String, *>) {
        send(bytes, params)
    }

    @JvmStatic
    fun postEvent(bytes: ByteArray, key: Int, broadcaster: Any, params: Map<String, *>) {
        send(bytes, params)
    }

    @JvmStatic
    fun report(bytes: ByteArray, key: Int, broadcaster: Any, params: Map<String, *>) {
        send(bytes, params)
    }

    @JvmStatic
    fun reportEvent(bytes: ByteArray, key: Int, broadcaster: Any, params: Map<String, *>) {
        send(bytes, params)
    }

    @JvmStatic
    fun reportWith(bytes: ByteArray, key: Int, broadcaster: Any, params: Map<String, *>) {
        send(bytes, params)
    }

    @JvmStatic
    fun sendEvent(bytes: ByteArray, key: Int, broadcaster: Any, params: Map<String, *>) {
        send(bytes, params)
    }

    @JvmStatic
    fun displayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics =
        resources.displayMetrics

    @JvmStatic
    fun displayMetricsOf(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics =
        resources.displayMetrics

    @JvmStatic
    fun getDisplayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics =
        resources.displayMetrics

    @JvmStatic
    fun metrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics =
        resources.displayMetrics

    @JvmStatic
    fun resolveDisplayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics =
        resources.displayMetrics

    @JvmStatic
    fun getAdapter(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter

    @JvmStatic
    fun invokeMember(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter

    @JvmStatic
    fun invokeOn(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter

    @JvmStatic
    fun applyCheckedVisibility(bytes: ByteArray, key: Int, view: View, visibility: Int) {
        view.visibility = visibility
    }

    @JvmStatic
    fun applyVisibility(bytes: ByteArray, key: Int, view: View, visibility: Int) {
        view.visibility = visibility
    }

    @JvmStatic
    fun dispatchWithInt(bytes: ByteArray, key: Int, view: View, visibility: Int) {
        view.visibility = visibility
    }

    @JvmStatic
    fun setCheckedVisibility(bytes: ByteArray, key: Int, view: View, visibility: Int) {
        view.visibility = visibility
    }

    @JvmStatic
    fun setViewVisibility(bytes: ByteArray, key: Int, view: View, visibility: Int) {
        view.visibility = visibility
    }

    @JvmStatic
    fun setVisibility(bytes: ByteArray, key: Int, view: View, visibility: Int) {
        view.visibility = visibility
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun applySystemUiFlags(bytes: ByteArray, key: Int, view: View, flags: Int) {
        view.systemUiVisibility = flags
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun applyToView(bytes: ByteArray, key: Int, view: View, flags: Int) {
        view.systemUiVisibility = flags
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun applyViewFlags(bytes: ByteArray, key: Int, view: View, flags: Int) {
        view.systemUiVisibility = flags
    }

    @JvmStatic
    fun setAlpha(bytes: ByteArray, key: Int, view: View, alpha: Float) {
        view.alpha = alpha
    }

    @JvmStatic
    fun setStrokeColor(bytes: ByteArray, key: Int, view: View, alpha: Float) {
        view.alpha = alpha
    }

    @JvmStatic
    fun setSolidColor(bytes: ByteArray, key: Int, view: View, clickable: Boolean) {
        view.isClickable = clickable
    }

    @JvmStatic
    fun setVisible(bytes: ByteArray, key: Int, view: View, clickable: Boolean) {
        view.isClickable = clickable
    }

    @JvmStatic
    internal fun dispatchWithFragment(
        bytes: ByteArray,
        key: Int,
        container: View,
        helper: FragmentHelper,
        manager: FragmentManager,
        fragment: Fragment,
        tag: String
    ) {
        helper.replaceFragment(manager, fragment, container.id, tag)
    }

    @JvmStatic
    fun check(bytes: ByteArray, key: Int, value: Any?): Boolean = value == true

    @JvmStatic
    fun checkBoolean(bytes: ByteArray, key: Int, value: Any?): Boolean = value == true

    @JvmStatic
    fun checkFlag(bytes: ByteArray, key: Int, value: Any?): Boolean = value == true

    @JvmStatic
    fun checkState(bytes: ByteArray, key: Int, value: Any?): Boolean = value == true

    @JvmStatic
    fun evaluate(bytes: ByteArray, key: Int, value: Any?): Boolean = value == true

    @JvmStatic
    fun isTrue(bytes: ByteArray, key: Int, value: Any?): Boolean = value == true

    @JvmStatic
    fun matches(bytes: ByteArray, key: Int, value: Any?): Boolean = value == true

    @JvmStatic
    fun requireBoolean(bytes: ByteArray, key: Int, value: Any?): Boolean = value == true

    @JvmStatic
    fun testFlag(bytes: ByteArray, key: Int, value: Any?): Boolean = value == true

    @JvmStatic
    fun toBoolean(bytes: ByteArray, key: Int, value: Any?): Boolean = value == true

    @JvmStatic
    fun unboxBoolean(bytes: ByteArray, key: Int, value: Any?): Boolean = value == true

    @JvmStatic
    fun applyColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }

    @JvmStatic
    fun setColor(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }

    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }

    @JvmStatic
    fun setForegroundColor(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }

    @JvmStatic
    fun applyStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(StyleSpan(style), start, end, flags)
    }

    @JvmStatic
    fun applyStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(StyleSpan(style), start, end, flags)
    }

    @JvmStatic
    fun applyTypefaceStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(StyleSpan(style), start, end, flags)
    }

    @JvmStatic
    fun setStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(StyleSpan(style), start, end, flags)
    }

    @JvmStatic
    fun setStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(StyleSpan(style), start, end, flags)
    }

    @JvmStatic
    fun setTextStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(StyleSpan(style), start, end, flags)
    }

    @JvmStatic
    fun setTypefaceStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(StyleSpan(style), start, end, flags)
    }

    @JvmStatic
    fun highlight(text: String, words: Array<out String?>, size: Int): CharSequence =
        spanWords(text, words) { AbsoluteSizeSpan(size, true) }

    @JvmStatic
    fun setStyleSpans(text: String, words: Array<out String?>, color: Int): CharSequence =
        spanWords(text, words) { ForegroundColorSpan(color) }

    private fun spanWords(text: String, words: Array<out String?>, span: () -> Any): SpannableString {
        val spannable = SpannableString(text)
        for (word in words) {
            if (word.isNullOrEmpty()) continue
            val start = text.indexOf(word)
            if (start >= 0) spannable.setSpan(span(), start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    private fun send(bytes: ByteArray, params: Map<String, *>) {
        EventBroadcaster.dispatch(String(bytes, Charsets.UTF_8), params.mapValues { it.value?.toString().orEmpty() })
    }
}
