/*
 * Defines a scene that needs permission, adds five style ids to the inherited list and supplies a
 * default config with the ranges 0–100 and 100–151. getDefaultFragment builds three steps that
 * only wait and then succeed. It also sets the shared config's spannableText before returning, so
 * calling it changes that state.
 */
package app.scenes.landing

import StringDecryptor.StringDecryptor.StringDecoder
import app.codec.bytes.string.decode.ByteStringDecoder
import app.lib.scenes.config.AnimationAsset as EndpointSet
import app.media.config.IntPair
import app.media.config.ItemGroup
import app.media.config.NamedCallback
import com.vellafen.peldenia.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import scenes.guide.landing.SceneLandingHelper
import kotlin.random.Random

abstract class ShortVideoCleanScenes : SceneLandingHelper() {
    override fun getStyleIds(): MutableList<Int> {
        // Appends to the list from super, so the parent's ids come first and duplicates are kept.
        val styleIds = super.getStyleIds()
        styleIds.addAll(listOf(24, 1, 10, 8, 16))
        return styleIds
    }

    override fun needsPermission(): Boolean {
        return true
    }

    override fun createDefaultConfig(): EndpointSet {
        return EndpointSet(
            "",
            StringDecoder.decode(byteArrayOf(),54),
            null,
            IntPair(0, 100),
            IntPair(100, 151)
        )
    }

    override fun getDefaultFragment(): ItemGroup {
        val steps = mutableListOf<NamedCallback>()

        steps.add(NamedCallback(ByteStringDecoder.decodeAndDecrypt(byteArrayOf(),243)) {
            // Each step waits 700 ms and then reports success, so the three steps take about 2100
            // ms when run one after another.
            delay(700L)
            return@NamedCallback true
        })
        steps.add(NamedCallback(StringDecoder.decode(byteArrayOf(),38)) {
            delay(700L)

            return@NamedCallback true
        })

        steps.add(NamedCallback(StringDecoder.decode(byteArrayOf(),92)) {
            delay(700L)
            return@NamedCallback true
        })

        // Fixed text when the scene was already cleaned, otherwise a random size between 400 and 700
        config.spannableText = if(ScenesManager.getInstance().isSimpleMode()){
            ByteStringDecoder.decodeAndDecrypt(byteArrayOf(),95)
        }else{
            // The range includes both ends, so any value from 400 through 700 can come up, such as
            // 523.
            randomTip(0L, (400L..700L).random(Random.Default))
        }

        return ItemGroup(StringDecoder.decode(byteArrayOf(),8), "", steps)
    }
}
