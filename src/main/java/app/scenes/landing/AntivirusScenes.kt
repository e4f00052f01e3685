package app.scenes.landing

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import com.wcpandroidvce.pkctsapple.R.drawable as AppIcons
import app.lib.scenes.config.AnimationAsset as EndpointSet
import app.media.config.IntPair
import app.media.config.ItemGroup
import app.media.config.NamedCallback
import app.media.config.SceneInfo
import scenes.guide.landing.SceneLandingHelper
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import com.vellafen.peldenia.entity.SceneCategory
import StringDecryptor.StringDecryptor.StringDecoder

class AntivirusScenes : SceneLandingHelper() {

    override fun createDefaultConfig(): EndpointSet {
        val label = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 83)
        return EndpointSet("", label, null, IntPair(0, 63), IntPair(63, 93))
    }

    override fun createConfig(): SceneInfo {
        val title = StringDecoder.decode(byteArrayOf(), 111)
        val description = StringDecoder.decode(byteArrayOf(), 62)
        val imageUrl = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 173)
        val positive = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 33)
        val negative = StringDecoder.decode(byteArrayOf(), 69)
        val guide = StringDecoder.decode(byteArrayOf(), 92)
        val titleGuide = StringDecoder.decode(byteArrayOf(), 99)
        val warningCategory = SceneCategory.CLEANER

        var scnT = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 3)
        val highlight = StringDecoder.decode(byteArrayOf(), 12)
        val targetColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 245))
        val spannable = SpannableString(scnT)
        // Enlarge, color and bold the highlighted part of the description
        if (targetColor != 0) {
            val index = scnT.indexOf(highlight)
            if (index >= 0) {
                spannable.setSpan(
                    AbsoluteSizeSpan(30, true),
                    index,
                    index + highlight.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpanHelper.setColorSpan(
                    targetColor,
                    spannable,
                    index,
                    index + highlight.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpanHelper.setStyleSpan(
                    Typeface.BOLD,
                    spannable,
                    index,
                    index + highlight.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return SceneInfo(
            23,
            title,
            description,
            imageUrl,
            "",
            positive,
            negative,
            guide,
            titleGuide,
            category = warningCategory,
            spannableText = spannable,
        )
    }

    override fun getStyleIds(): MutableList<Int> {
        val styles = super.getStyleIds()
        styles.addAll(mutableListOf(23))
        return styles
    }

    override fun getDefaultFragment(): ItemGroup {
        val log = ArrayList<NamedCallback>()
        val title = StringDecoder.decode(byteArrayOf(), 224)
        log.add(
            NamedCallback(
                StringDecoder.decode(byteArrayOf(), 253)
            ) {
                kotlinx.coroutines.delay(700)
                true
            },
        )
        log.add(
            NamedCallback(StringDecoder.decode(byteArrayOf(), 41)) {
                kotlinx.coroutines.delay(700)
                true
            },
        )
        log.add(
            NamedCallback(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 244)) {
                kotlinx.coroutines.delay(700)
                true
            },
        )
        return ItemGroup(title, "", log)
    }

    override fun getWarningIconRes(): Int {
        return AppIcons.ic_antivirus_function
    }
}
