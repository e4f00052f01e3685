package app.scenes.landing

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.media.model.ResultCallback
import com.wcpandroidvce.pkctsapple.R.drawable as AppIcons
import app.lib.scenes.config.AnimationAsset as EndpointSet
import app.media.config.IntPair
import app.media.config.SceneInfo
import app.networkcheck.NetworkCheckFragment
import app.networkcheck.NetworkCheckHeaderFragment
import scenes.guide.landing.SceneLandingHelper
import app.diagnostics.FragmentHelper
import app.crypto.StringDecryptor
import com.vellafen.peldenia.entity.SceneCategory
import com.vellafen.peldenia.entity.ScenesLandingStyle

/**
 * WiFi场景 - 引导Helper
 */
class WifiSceneLanding : SceneLandingHelper() {

    override fun getStyleIds(): MutableList<Int> {
        return super.getStyleIds().also { it.addAll(listOf(14)) }
    }

    override fun createConfig(): SceneInfo {
        val title = StringDecryptor.decrypt(byteArrayOf(), 238)
        val subtitle = StringDecryptor.decrypt(byteArrayOf(), 35)
        val desc = StringDecryptor.decrypt(byteArrayOf(), 82)
        val btnText = Base64Decoder.decode(byteArrayOf(), 145)
        val closeCountdownText = Base64Decoder.decode(byteArrayOf(), 151)
        val imageUrl = StringDecryptor.decrypt(byteArrayOf(), 174)
        val videoUrl = Base64Decoder.decode(byteArrayOf(), 193)
        val jumpUrl = StringDecryptor.decrypt(byteArrayOf(), 227)
        val category = SceneCategory.WIFI
        val content = Base64Decoder.decode(byteArrayOf(), 145)
        val keyword = StringDecryptor.decrypt(byteArrayOf(), 233)
        val highlightColor = Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 131))
        val spannable = SpannableString(content)
        // 关键字高亮：放大字号并设置颜色和样式
        if (highlightColor != 0) {
            val start = content.indexOf(keyword)
            if (start >= 0) {
                val end = keyword.length + start
                spannable.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                SpanHelper.setForegroundColor(highlightColor, spannable, start, keyword.length + start, 33)
                SpanHelper.setTextStyle(1, spannable, start, keyword.length + start, 33)
            }
        }
        return SceneInfo(
            14,
            title,
            subtitle,
            desc,
            btnText,
            closeCountdownText,
            imageUrl,
            videoUrl,
            jumpUrl,
            category,
            spannable
        )
    }

    override fun showGuide(
        activity: FragmentActivity,
        container: ViewGroup,
        onComplete: ResultCallback<Boolean>
    ) {
        val fragment = NetworkCheckFragment.newInstance(onComplete)
        FragmentHelper.replaceFragment(activity.supportFragmentManager, fragment, container.id, "")
    }

    override fun showStyle(
        activity: FragmentActivity,
        container: ViewGroup,
        config: ScenesLandingStyle
    ) {
        val headerFragment = NetworkCheckHeaderFragment()
        FragmentHelper.replaceFragment(activity.supportFragmentManager, headerFragment, container.id, "")
    }

    override fun getWarningIconRes(): Int = AppIcons.ic_prevent_function

    override fun createDefaultConfig() = EndpointSet(
        "",
        StringDecryptor.decrypt(byteArrayOf(), 17),
        IntPair(0, 23),
        IntPair(23, 116),
        null
    )
}
