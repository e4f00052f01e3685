/*
 * Sets up the cooling landing scene. createConfig gives scene type 2 with decoded texts and a
 * summary line that has part of it styled. createDefaultConfig gives the animation asset, split
 * into two frame ranges. getStyleIds and getWarningIconRes add this scene's style ids and icon.
 * showGuide places CoolDownFragment in the caller's container, and that fragment receives the
 * result callback.
 */
package app.scenes.landing

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.diagnostics.FragmentHelper
import app.media.model.ResultCallback
import com.wcpandroidvce.pkctsapple.R.drawable as AppIcons
import app.lib.scenes.config.AnimationAsset as EndpointSet
import app.media.config.IntPair
import app.media.config.SceneInfo
import scenes.guide.landing.SceneLandingHelper
import com.vellafen.peldenia.ui.scenes.model.cooldown.CoolDownFragment
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.crypto.StringDecryptor

class CoolingScene : SceneLandingHelper() {

    override fun createConfig() = SceneInfo(
        2,
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 2),
        StringDecryptor.decode(byteArrayOf(), 8),
        StringDecryptor.decode(byteArrayOf(), 229),
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 246),
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 136),
        StringDecryptor.decode(byteArrayOf(), 30),
        StringDecryptor.decode(byteArrayOf(), 32),
        StringDecryptor.decode(byteArrayOf(), 69),
        spannableText = run {
            // The highlight is styled only if it appears word for word in this text.
            val content = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 90)
            SpannableString(content).apply {
                val highlight = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 137)
                // parseColor throws on a string it cannot parse. A parsed color equal to
                // Color.TRANSPARENT, which is 0 (for example "#00000000"), skips all styling and
                // leaves the text plain.
                Color.parseColor(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 236)).takeIf { it != Color.TRANSPARENT }?.let { color ->
                    val startOffset = content.indexOf(highlight)
                    if (startOffset >= 0) {
                        val end = startOffset + highlight.length
                        val flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        // The size is 30 dp because the second argument is true.
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the
                        // span. The color and bold spans below cover the same range.
                        setSpan(AbsoluteSizeSpan(30, true), startOffset, end, flag)
                        SpanHelper.applyColorSpan(
                            color,
                            this,
                            startOffset,
                            startOffset + highlight.length,
                            flag
                        )
                        SpanHelper.applyStyleSpan(
                            Typeface.BOLD,
                            this,
                            startOffset,
                            startOffset + highlight.length,
                            flag
                        )
                    }
                }
            }
        }
    )

    override fun getStyleIds(): MutableList<Int> {
        return super.getStyleIds().apply {
            // The parent's ids keep their order, and 2 and 13 are added after them.
            addAll(listOf(2, 13))
        }
    }

    /**
     * The two IntPair values share 66 as their boundary: the first runs 0 to 66 and the second 66
     * to 92.
     */
    override fun createDefaultConfig() = EndpointSet(
        "",
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 183),
        null,
        IntPair(0, 66),
        IntPair(66, 92)
    )

    override fun getWarningIconRes(): Int {
        return AppIcons.ic_cooling_function
    }

    override fun showGuide(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: ResultCallback<Boolean>
    ) {
        // The callback goes to the fragment, so the guide's Boolean result is reported from there
        // and not from this method.
        val fragment = CoolDownFragment.defaultInstance(callback)
        val fragmentManager = activity.supportFragmentManager
        val containerId = container.id
        val fragmentTag = ""
        FragmentHelper.replaceFragment(
            fragmentManager,
            fragment,
            containerId,
            fragmentTag
        )
    }
}
