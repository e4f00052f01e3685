/*
 * Sets up a landing scene that runs a one-tap sequence of three named steps. It adds its style ids
 * to the inherited list, builds the scene's SceneInfo from decoded strings, and supplies a warning
 * icon. getDefaultFragment returns an ItemGroup of NamedCallback steps whose blocks can suspend
 * and report success by returning true.
 */
package app.scenes.landing

import app.codec.base64.Base64Decoder
import app.diagnostics.ProcessUtils
import app.media.config.ItemGroup
import app.media.config.NamedCallback
import app.media.config.SceneInfo
import com.wcpandroidvce.pkctsapple.R.drawable as AppIcons
import StringDecryptor.StringDecryptor.StringDecoder
import kotlinx.coroutines.delay
import scenes.guide.landing.SceneLandingHelper

class OneKeySpeedTasks : SceneLandingHelper() {
    /**
     * The list from super is changed in place by apply and then returned, so 27, 12 and 26 come
     * after any inherited ids.
     */
    override fun getStyleIds() = super.getStyleIds().apply {
        addAll(listOf(27, 12, 26))
    }

    override fun createConfig(): SceneInfo {
        val dropInfo = SceneInfo(
            27,
            StringDecoder.decode(byteArrayOf(), 24),
            StringDecoder.decode(byteArrayOf(), 111),
            StringDecoder.decode(byteArrayOf(), 254),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 203),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 77),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 252),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 194),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 255)
        )
        return dropInfo
    }

    override fun getWarningIconRes(): Int {
        return AppIcons.ic__mobilacceleration_function
    }

    override fun getDefaultFragment(): ItemGroup {
        val taskGroups = mutableListOf<NamedCallback>()
        // The first step stops background apps and always returns true, whatever the cleanup
        // achieves.
        taskGroups.add(NamedCallback(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 117)) {
            // Available memory is read around the cleanup; the values are not used here
            ProcessUtils.getAvailMemory()
            ProcessUtils.killBackgroundApps()
            ProcessUtils.getAvailMemory()
            true
        })

        taskGroups.add(NamedCallback(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 152)) {
            // The second and third steps only suspend for 700 ms each and then report success.
            delay(700)
            true
        })

        taskGroups.add(NamedCallback(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 77)) {
            delay(700)
            true
        })

        // The callbacks stay in insertion order, with the cleanup step first.
        return ItemGroup(
            StringDecoder.decode(byteArrayOf(), 156),
            "", taskGroups
        )

    }
}
