package app.scenes.landing

import android.content.Context
import androidx.fragment.app.Fragment
import app.codec.base64.Base64Decoder
import app.permission.location.Logger
import app.media.config.SceneInfo
import scenes.guide.landing.SceneLandingHelper
import app.settings.SettingsIntents
import app.permission.request.RouteNavigator
import app.crypto.StringDecryptor
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 路由目标为 Fragment 时交给 RouteNavigator 处理，否则记录状态
 */
open class SceneGuide : SceneLandingHelper() {

    override fun createConfig(): SceneInfo = SceneInfo(
        28,
        Base64Decoder.decode(byteArrayOf(), 107),
        StringDecryptor.decrypt(byteArrayOf(), 129),
        Base64Decoder.decode(byteArrayOf(), 8),
        "",
        "",
        "",
        "",
        StringDecryptor.decrypt(byteArrayOf(), 115)
    )

    override fun start(context: Context): Boolean {
        try {
            val service = ARouter.getInstance()
                .build(Base64Decoder.decode(byteArrayOf(), 103)).navigation()
            if (service is Fragment) {
                RouteNavigator.navigateToFallback(
                    context,
                    StringDecryptor.decrypt(byteArrayOf(), 154)
                )
            } else {
                reportState(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        recordSceneStart()
        return true
    }

    fun reportState(context: Context) {
        val settings = SettingsIntents.instance.createOpener()
        val state = settings.checker.isUsageStatsGranted(context)
        Logger.logDebug(
            Base64Decoder.decode(byteArrayOf(), 245),
            StringDecryptor.decrypt(byteArrayOf(), 228) + state
        )
    }

    companion object {
        private val PRELOADED_TEXT = StringDecryptor.decrypt(byteArrayOf(), 11)
    }
}
