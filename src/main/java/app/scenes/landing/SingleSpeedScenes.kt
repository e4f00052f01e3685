/*
 * Configures one landing scene by overriding the hooks of SceneLandingHelper. It extends the
 * parent's style ids, builds a default config and a full scene config from decoded strings,
 * supplies a warning icon, and builds a default item group of three named steps. Each hook builds
 * a new object on every call, so this class keeps no state of its own between calls.
 */
package app.scenes.landing

import app.codec.base64.Base64Decoder
import app.lib.scenes.config.AnimationAsset as EndpointSet
import app.media.config.IntPair
import app.media.config.ItemGroup
import app.media.config.NamedCallback
import app.media.config.SceneInfo
import app.crypto.StringDecryptor
import com.wcpandroidvce.pkctsapple.R.drawable as AppIcons
import com.vellafen.peldenia.entity.SceneCategory
import kotlinx.coroutines.delay
import scenes.guide.landing.SceneLandingHelper

class SingleSpeedScenes :
    SceneLandingHelper() {

    override fun getStyleIds(): MutableList<Int> {
        // The parent's ids stay first in the list, followed by 26 and then 4.
        return super.getStyleIds().apply {
            addAll(listOf(26, 4))
        }
    }

    override fun createDefaultConfig(): EndpointSet {
            return EndpointSet("", StringDecryptor.decrypt(byteArrayOf(), 18), null, IntPair(0, 35), null)
    }

        override fun createConfig(): SceneInfo {
            // The leading 26 matches one of the style ids added above, and the scene is placed in
            // the CLEANER category.
            return SceneInfo(
                26,
                StringDecryptor.decrypt(byteArrayOf(), 230),
                StringDecryptor.decrypt(byteArrayOf(), 7),
                Base64Decoder.decode(byteArrayOf(), 138),
                "",
                Base64Decoder.decode(byteArrayOf(), 55),
                StringDecryptor.decrypt(byteArrayOf(), 161),
                Base64Decoder.decode(byteArrayOf(), 199),
                Base64Decoder.decode(byteArrayOf(), 249),
                SceneCategory.CLEANER,
                Base64Decoder.decode(byteArrayOf(), 50)
            )
        }

    override fun getWarningIconRes(): Int {
        return AppIcons.ic__signaloptimization_function
    }

    override fun getDefaultFragment(): ItemGroup {
        return ItemGroup(
            Base64Decoder.decode(byteArrayOf(), 44), "",
            ArrayList<NamedCallback>().apply {
                // Each of the three steps suspends for 700 ms and then returns true, so running
                // them one after another takes about 2.1 seconds.
                add(
                    NamedCallback(Base64Decoder.decode(byteArrayOf(), 183)) {
                        delay(700)
                        true
                    }
                )
                add(
                    NamedCallback(Base64Decoder.decode(byteArrayOf(), 70)) {
                        delay(700)
                        true
                    }
                )
                add(
                    NamedCallback(StringDecryptor.decrypt(byteArrayOf(), 78)) {
                        delay(700)
                        true
                    }
                )
            }
        )
    }
}
