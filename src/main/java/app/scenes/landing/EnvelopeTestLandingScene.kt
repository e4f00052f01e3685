/*
 * Defines a landing scene under style id 19 that puts fragments into a caller-supplied container.
 * It shows EnvelopeHeaderFragment for the style view and EnvelopeTestFragment for the guide, and
 * the guide gets the caller's callback so its result goes back to the caller. createConfig builds
 * the scene's SceneInfo from decoded strings, adds a random number to the card title prefix, and
 * marks one word inside the hint text.
 */
package app.scenes.landing

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.diagnostics.FragmentHelper
import app.media.model.ResultCallback
import com.wcpandroidvce.pkctsapple.R.drawable as AppIcons
import app.media.config.SortedEntry as SceneEntry
import com.vellafen.peldenia.core.scene.impl.ItemScene
import app.media.config.SceneInfo
import scenes.guide.landing.SceneLandingHelper
import envelope.header.EnvelopeHeaderFragment
import StringDecryptor.StringDecryptor.StringDecoder
import app.text.SpanHelper
import com.vellafen.peldenia.entity.ScenesLandingStyle
import com.vellafen.peldenia.ui.scenes.model.envelopetest.EnvelopeTestFragment
import kotlin.random.Random
import app.util.cipher.StringCipher

class EnvelopeTestLandingScene(
) : SceneLandingHelper(), ItemScene {

    /**
     * Declared lateinit, so reading it before anything assigns it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var items: List<SceneEntry>

    override fun showStyle(
        activity: FragmentActivity, container: ViewGroup,
        style: ScenesLandingStyle
    ) {
        // Replaces whatever fragment the container holds, so the container must have a view id for
        // the transaction to target.
        FragmentHelper.replaceFragment(
            activity.supportFragmentManager, EnvelopeHeaderFragment(), container.id, ""
        )
    }

    override fun showGuide(
        activity: FragmentActivity, container: ViewGroup,
        callback: ResultCallback<Boolean>
    ) {
        // A new fragment is built on every call, and the callback is set before the transaction so
        // the fragment already holds it when it reports.
        val fragment = EnvelopeTestFragment()
        fragment.callback = callback
        FragmentHelper.replaceFragment(activity.supportFragmentManager, fragment, container.id, "")
    }

    override fun getStyleIds(): MutableList<Int> {
        // Keeps the parent's ids and adds 19, the same id createConfig passes to SceneInfo; a
        // parent list of [3] becomes [3, 19].
        val styles = super.getStyleIds()
        styles.addAll(mutableListOf(19))
        return styles
    }

    override fun createConfig(): SceneInfo {
        val icon = StringDecoder.decode(byteArrayOf(), 27)
        val bg = StringDecoder.decode(byteArrayOf(), 226)
        val button = StringDecoder.decode(byteArrayOf(), 131)
        val content = StringCipher.decode(byteArrayOf(), 163)
        val title = StringCipher.decode(byteArrayOf(), 168)
        val card = StringDecoder.decode(byteArrayOf(), 127)
        // The closed range 10..20 includes both ends, so the prefix is the decoded text followed
        // by a number such as 14.
        val sceneCardTitlePrefix = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 33))
            .append((10..20).random(Random.Default))
        val sceneCardContentFormat = SpanHelper.appendDecoded(byteArrayOf(), 69, sceneCardTitlePrefix)
        val changeTimeCardContentPrefix = StringCipher.decode(byteArrayOf(), 90)
        val hintTxt = StringDecoder.decode(byteArrayOf(), 248)
        val highlightWord = StringCipher.decode(byteArrayOf(), 123)
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
        // color string.
        val highlightColor = Color.parseColor(StringCipher.decode(byteArrayOf(), 253))

        // Enlarge, color and bold the highlighted word inside the hint text
        val hintSpan = SpannableString(hintTxt)
        // A parsed value of 0, which is fully transparent black, skips all highlighting.
        if (highlightColor != 0) {
            // indexOf finds only the first occurrence, and a missing word leaves the hint without
            // spans.
            val start = hintTxt.indexOf(highlightWord)
            if (start >= 0) {
                // The end index is exclusive, so a 4-letter word at index 6 covers indices 6
                // through 9.
                val end = highlightWord.length + start
                // Size 30 with dip set to true means 30dp. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so
                // text inserted at the edges does not join any of the three spans.
                hintSpan.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                SpanHelper.setColorSpan(highlightColor, hintSpan, start, highlightWord.length + start, 33)
                SpanHelper.setStyleSpan(1, hintSpan, start, highlightWord.length + start, 33)
            }
        }

        return SceneInfo(
            19,
            icon,
            bg,
            button,
            content,
            title,
            card,
            sceneCardContentFormat,
            changeTimeCardContentPrefix,
            spannableText = hintSpan
        )
    }

    override fun getWarningIconRes(): Int = AppIcons.ic_redpacket_function
}
