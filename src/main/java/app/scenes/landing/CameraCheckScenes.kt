/*
 * Supplies a camera-check landing scene by overriding SceneLandingHelper hooks: style ids, a
 * default animation config, scene text with one highlighted span, a warning icon, and a group of
 * timed steps. Every text value comes from a TextCodec or StringCipher decode call.
 */
package app.scenes.landing

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import app.util.cipher.StringCipher
import app.text.SpanHelper
import com.wcpandroidvce.pkctsapple.R.drawable as AppIcons
import app.lib.scenes.config.AnimationAsset as EndpointSet
import app.media.config.IntPair
import app.media.config.ItemGroup
import app.media.config.NamedCallback
import app.media.config.SceneInfo
import scenes.guide.landing.SceneLandingHelper
import kotlinx.coroutines.delay
import app.shared.base.text.codec.TextCodec

class CameraCheckScenes : SceneLandingHelper() {

    override fun getStyleIds(): MutableList<Int> {
        return super.getStyleIds().apply {
            // Appends style id 6 to the list from the parent; the same 6 is the first argument to
            // SceneInfo in createConfig.
            addAll(listOf(6))
        }
    }

    override fun createDefaultConfig(): EndpointSet {
        return EndpointSet("", TextCodec.decode(byteArrayOf(), 110), null, IntPair(0, 35), null)
    }

    override fun createConfig(): SceneInfo {
        val desc = TextCodec.decode(byteArrayOf(), 104)
        val warning = TextCodec.decode(byteArrayOf(), 31)
        val info = TextCodec.decode(byteArrayOf(), 253)
        val feature = StringCipher.decode(byteArrayOf(), 24)
        val image1 = TextCodec.decode(byteArrayOf(), 192)
        val benefit = StringCipher.decode(byteArrayOf(), 190)
        val tip = TextCodec.decode(byteArrayOf(), 61)
        val content = TextCodec.decode(byteArrayOf(), 126)
        val highlightWord = TextCodec.decode(byteArrayOf(), 143)
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a recognized
        // color, so createConfig fails instead of skipping the highlight.
        val highlightColor = Color.parseColor(TextCodec.decode(byteArrayOf(), 28))
        // Enlarges, colors and styles the first occurrence of highlightWord within content
        val spannable = SpannableString(content)
        // A parsed value of 0, such as from #00000000, skips every span and leaves content
        // unstyled.
        if (highlightColor != 0) {
            val start = content.indexOf(highlightWord)
            // indexOf returns -1 when highlightWord is absent, so no span is set.
            if (start >= 0) {
                // end is exclusive: for content "Check camera" and highlightWord "camera", start
                // is 6 and end is 12.
                val end = highlightWord.length + start
                // Size 30 with dip true means 30 density-independent pixels; EXCLUSIVE_EXCLUSIVE
                // keeps text inserted at either edge out of the span.
                spannable.setSpan(AbsoluteSizeSpan(30, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanHelper.setColor(highlightColor, spannable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanHelper.setStyle(1, spannable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return SceneInfo(
            6,
            desc,
            warning,
            info,
            "",
            feature,
            image1,
            benefit,
            tip,
            spannableText = spannable
        )
    }

    override fun getWarningIconRes(): Int {
        return AppIcons.ic_camera_function
    }

    override fun getDefaultFragment(): ItemGroup {
        // Each block calls delay, so it must run in a coroutine; it waits 700 ms and returns true,
        // so run one after another the three steps take at least 2.1 s.
        val callbacks = mutableListOf<NamedCallback>().apply {
            add(NamedCallback(StringCipher.decode(byteArrayOf(), 112)) {
                delay(700)
                true
            })
            add(NamedCallback(TextCodec.decode(byteArrayOf(), 118)) {
                delay(700)
                true
            })
            add(NamedCallback(TextCodec.decode(byteArrayOf(), 77)) {
                delay(700)
                true
            })
        }
        return ItemGroup(TextCodec.decode(byteArrayOf(), 102), "", callbacks)
    }
}
