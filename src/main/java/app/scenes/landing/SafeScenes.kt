/*
 * Defines landing scene 11, whose guide puts a security-check fragment in the result area and
 * passes its Boolean outcome back through the given callback. Each createConfig call decodes all
 * texts again and builds a subtitle in which a configured phrase is enlarged, coloured and styled
 * when it appears. The class also supplies a default animation asset, two extra style IDs and a
 * warning icon. Unlike scene 7, it runs no background scan, and the subtitle is ready as soon as
 * the config is created.
 */
package app.scenes.landing

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.lib.scenes.config.AnimationAsset as EndpointSet
import app.media.config.IntPair
import app.media.config.SceneInfo
import app.crypto.StringDecryptor
import app.codec.base64.Base64Decoder
import com.wcpandroidvce.pkctsapple.R.drawable as AppIcons
import app.diagnostics.FragmentHelper
import app.media.model.ResultCallback
import app.scenes.securitycheck.SecurityCheckFragment
import app.text.SpanHelper
import com.vellafen.peldenia.entity.SceneCategory
import scenes.guide.landing.SceneLandingHelper

/**
 * 安全检测场景（ID=11）
 */
class SafeScenes : SceneLandingHelper() {

    /** 以安全检测界面替换结果区域，结果经 callback 回传 */
    override fun showGuide(
        activity: FragmentActivity,
        resultView: ViewGroup,
        callback: ResultCallback<Boolean>,
    ) {
        // Places the fragment by the container's id, so resultView must carry an id that this
        // activity's fragment manager can resolve; the tag is empty.
        FragmentHelper.replaceFragment(
            activity.supportFragmentManager,
            SecurityCheckFragment.Companion.newInstance(callback),
            resultView.id,
            "",
        )
    }

    /**
     * Appends 11 and then 6 to the parent's style list.
     */
    override fun getStyleIds() = super.getStyleIds().apply {
        addAll(listOf(11, 6))
    }

    /**
     * Only the second field comes from decoding; the IntPair(0,31) and both nulls are fixed
     * values.
     */
    override fun createDefaultConfig(): EndpointSet {
        return EndpointSet(
            "",
            StringDecryptor.decode(byteArrayOf(), 102),
            null,
            IntPair(0,31),
            null,
        )
    }

    /**
     * Nothing is cached, so every call decodes the strings and parses the colour again.
     */
    override fun createConfig(): SceneInfo {
        val contentCode = StringDecryptor.decode(byteArrayOf(), 99)
        val functionName = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 136)
        val mapKey = StringDecryptor.decode(byteArrayOf(), 13)
        val shortTitle = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 0)
        val moduleId = StringDecryptor.decode(byteArrayOf(), 128)
        val bizKey = StringDecryptor.decode(byteArrayOf(), 205)
        val bizCode = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 228)
        val category = SceneCategory.WIFI
        val content = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 9)
        val highlight = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 213)
        // parseColor throws on text it cannot parse, so createConfig fails instead of returning a
        // config.
        val color = Color.parseColor(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 60))
        val title = SpannableString(content)
        if (color != 0) {
            // 高亮副标题中的指定文字
            val start = content.indexOf(highlight)
            // When the phrase is missing, indexOf gives -1 and the title is left without spans.
            if (start >= 0) {
                val end = highlight.length + start
                // For a 4-character phrase at index 6, all three spans cover 6..10; flag 33 stops
                // text typed at either edge from joining the span.
                title.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                SpanHelper.setColorSpan(color, title, start, highlight.length + start, 33)
                SpanHelper.setStyleSpan(1, title, start, highlight.length + start, 33)
            }
        }
        // The spannable subtitle is set right here, unlike scene 7, which sets it after its scan.
        return SceneInfo(
            type = 11,
            title = contentCode,
            desc = functionName,
            rightDesc = mapKey,
            btnText = "",
            stayTitle = shortTitle,
            stayDesc = moduleId,
            stayBtnText = bizKey,
            stayCancelText = bizCode,
            category = category,
            spannableText = title,
        )
    }

    /**
     * Icon resource shown with this scene's warning.
     */
    override fun getWarningIconRes() = AppIcons.ic__safe_function
}
