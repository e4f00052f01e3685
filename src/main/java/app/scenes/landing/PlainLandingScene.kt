package app.scenes.landing

import android.content.Context
import app.media.config.SceneInfo
import scenes.guide.landing.SceneLandingHelper
import app.settings.SettingsIntents
import app.permission.location.Logger
import StringDecryptor.StringDecryptor.StringDecoder
import app.util.cipher.StringCipher

open class PlainLandingScene(
) : SceneLandingHelper() {


    companion object {
        private val SCENE_SLEEP = StringDecoder.decode(byteArrayOf(), 235)
    }


    override fun start(context: Context): Boolean {
        val allowOverlayPermission = SettingsIntents.getOpener().getChecker().isGranted(context)
        Logger.logDebug(
            StringDecoder.decode(byteArrayOf(), 179),
            StringCipher.decode(byteArrayOf(), 216) + allowOverlayPermission
        )
        recordShowTime()
        return true
    }

    override fun createConfig(): SceneInfo {
        return SceneInfo(
            sceneId = 29,
            menuTitleRes = StringCipher.decode(byteArrayOf(), 186),
            title = StringDecoder.decode(byteArrayOf(), 148),
            guideTitleRes = StringCipher.decode(byteArrayOf(), 175),
            "",
            "",
            "",
            "",
            bottomTitle = StringCipher.decode(byteArrayOf(), 92)
        )
    }

}
