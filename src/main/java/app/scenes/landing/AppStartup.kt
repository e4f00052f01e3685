package app.scenes.landing

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.codec.base64.Base64Decoder
import app.lib.scenes.config.AnimationAsset as EndpointSet
import app.media.config.IntPair
import app.media.config.ItemGroup
import app.media.config.NamedCallback
import app.media.config.SceneInfo
import com.wcpandroidvce.pkctsapple.R.drawable as AppIcons
import StringDecryptor.StringDecryptor.StringDecoder
import com.vellafen.peldenia.entity.ScenesLandingStyle
import kotlinx.coroutines.delay
import scenes.guide.landing.SceneLandingHelper

class AppStartup(private val landingCallback: () -> Unit) : SceneLandingHelper() {

    val items: MutableList<NamedCallback> = mutableListOf()

    /**
     * 构造 SceneInfo
     */
    override fun createConfig(): SceneInfo {
        return SceneInfo(
            100,
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 4),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 190),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 61),
            StringDecoder.decode(byteArrayOf(), 88),
            StringDecoder.decode(byteArrayOf(), 151),
            StringDecoder.decode(byteArrayOf(), 50),
            StringDecoder.decode(byteArrayOf(), 230),
            ""
        )
    }

    /**
     * 构造默认的 [EndpointSet]
     */
    override fun createDefaultConfig(): EndpointSet {
        return EndpointSet(
            "", StringDecoder.decode(byteArrayOf(), 186),
            null, IntPair(0, 60), IntPair(60, 114)
        )
    }

    override fun needsPermission(): Boolean {
        return true
    }

    override fun getWarningIconRes(): Int {
        return AppIcons.ic_wechat_function
    }

    override fun getDefaultFragment(): ItemGroup {
        // 仅首次调用时填充三个各延时 700ms 的任务项
        if (items.isEmpty()) {
            items.add(NamedCallback(
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 185),
                action = { delay(700);true }
            ))
            items.add(NamedCallback(
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 39),
                action = { delay(700);true }
            ))
            items.add(NamedCallback(
                StringDecoder.decode(byteArrayOf(), 114),
                action = { delay(700);true }
            ))
        }
        return ItemGroup(StringDecoder.decode(byteArrayOf(), 17), "",
            items)
    }

    /**
     * 展示场景落地页：执行配置中的回调后关闭 [activity]
     */
    override fun showLanding(
        activity: FragmentActivity,
        container: ViewGroup,
        style: ScenesLandingStyle,
    ) {
        landingCallback.invoke()
        activity.finish()
    }
}
