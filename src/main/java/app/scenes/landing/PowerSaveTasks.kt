/*
 * Extends the landing helper with two extra style ids, a default config and a default group of
 * three named callbacks. The callbacks call delay, so they only run inside a coroutine.
 */
package app.scenes.landing

import app.text.codec.bytes.core.ByteStrings
import app.lib.scenes.config.AnimationAsset as EndpointSet
import app.media.config.IntPair
import app.media.config.ItemGroup
import app.media.config.NamedCallback
import app.crypto.StringDecryptor
import kotlinx.coroutines.delay
import scenes.guide.landing.SceneLandingHelper

abstract class PowerSaveTasks : SceneLandingHelper() {
    /**
     * Appends 22 and then 2 after whatever ids the parent returns, so the parent's ids stay first.
     */
    override fun getStyleIds(): MutableList<Int> {
        val ids = super.getStyleIds()
        ids.addAll(mutableListOf(22, 2))
        return ids
    }
    /**
     * The two IntPair values are adjacent: the second starts at 68, where the first ends.
     */
    override fun createDefaultConfig() = EndpointSet("", StringDecryptor.decrypt(byteArrayOf(), 111), null, IntPair(0, 68), IntPair(68, 114))
    // Each task waits 700 ms and then reports success.
    override fun getDefaultFragment() = ItemGroup(StringDecryptor.decrypt(byteArrayOf(), 23), "", mutableListOf<NamedCallback>().apply {
        // Every callback returns true, so none of the three tasks can report failure.
        add(NamedCallback(ByteStrings.decode(byteArrayOf(), 28)) { delay(700L); true })
        add(NamedCallback(StringDecryptor.decrypt(byteArrayOf(), 95)) { delay(700L); true })
        add(NamedCallback(ByteStrings.decode(byteArrayOf(), 104)) { delay(700L); true })
    })
}
