/*
 * Defines a landing scene with id 29. Its start only logs whether overlay drawing is allowed,
 * records the start and reports success. Its config sets four of its text slots to empty strings.
 */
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
        // The overlay permission result is only logged, and start returns true whether or not it
        // is granted.
        val allowOverlayPermission = SettingsIntents.instance.createOpener().checker.canDrawOverlays(context)
        Logger.logDebug(
            StringDecoder.decode(byteArrayOf(), 179),
            StringCipher.decode(byteArrayOf(), 216) + allowOverlayPermission
        )
        // The start is recorded before start reports success.
        recordSceneStart()
        return true
    }

    override fun createConfig(): SceneInfo {
        return SceneInfo(
            29,
            StringCipher.decode(byteArrayOf(), 186),
            StringDecoder.decode(byteArrayOf(), 148),
            StringCipher.decode(byteArrayOf(), 175),
            "",
            "",
            "",
            "",
            StringCipher.decode(byteArrayOf(), 92)
        )
    }

}
