/*
 * Builds the Wi-Fi saving scene on top of PowerSaveTasks. It extends the inherited style ids,
 * returns a type-13 SceneInfo in the WIFI category, and supplies its own warning icon. The config
 * step decodes its texts first. It then gives one substring of the content a larger size, a color
 * and a typeface style, so the SceneInfo carries a styled SpannableString.
 */
package app.scenes.landing

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import com.wcpandroidvce.pkctsapple.R.drawable as AppIcons
import app.media.config.SceneInfo
import app.codec.bytes.string.decode.ByteStringDecoder
import app.text.SpanHelper
import com.vellafen.peldenia.entity.SceneCategory
import StringDecryptor.StringDecryptor.StringDecoder

class WifiSavingScene : PowerSaveTasks() {

    override fun getStyleIds(): MutableList<Int> {
        // Appends 13, 2 and 1 after whatever ids the superclass returns. Ids the parent already
        // lists are kept as duplicates, not merged.
        return super.getStyleIds().apply {
            addAll(listOf(13, 2, 1))
        }
    }

    override fun createConfig(): SceneInfo {
        val title = StringDecoder.decode(byteArrayOf(), 119)
        val desc = StringDecoder.decode(byteArrayOf(), 81)
        val rightDesc = ByteStringDecoder.decode(byteArrayOf(), 124)
        val stayTitle = StringDecoder.decode(byteArrayOf(), 67)
        val stayDesc = ByteStringDecoder.decode(byteArrayOf(), 73)
        val stayBtnText = ByteStringDecoder.decode(byteArrayOf(), 104)
        val stayCancelText = StringDecoder.decode(byteArrayOf(), 54)
        val category = SceneCategory.WIFI
        val content = StringDecoder.decode(byteArrayOf(), 108)
        val highlight = ByteStringDecoder.decode(byteArrayOf(), 170)
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a color it
        // recognizes.
        val highlightColor = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 219))

        // Enlarge, color and style the highlighted part of the content
        val spannableText = SpannableString(content)
        // A parsed color of 0 (fully transparent black) skips all styling and leaves the content
        // plain.
        if (highlightColor != 0) {
            val start = content.indexOf(highlight)
            // indexOf finds only the first occurrence. A missing highlight gives -1, and then no
            // span is applied.
            if (start >= 0) {
                // The end index is exclusive: a 4-character highlight found at index 10 gives
                // spans covering 10 to 14.
                val end = highlight.length + start
                // The true flag makes 30 a size in density-independent pixels.
                spannableText.setSpan(AbsoluteSizeSpan(30, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanHelper.setForegroundColor(highlightColor, spannableText, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanHelper.setTypefaceStyle(1, spannableText, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return SceneInfo(
            type = 13,
            title = title,
            desc = desc,
            rightDesc = rightDesc,
            btnText = "",
            stayTitle = stayTitle,
            stayDesc = stayDesc,
            stayBtnText = stayBtnText,
            stayCancelText = stayCancelText,
            category = category,
            spannableText = spannableText
        )
    }

    /**
     * Replaces the inherited warning icon with the saving-function drawable.
     */
    override fun getWarningIconRes(): Int = AppIcons.ic_saving_function

}
