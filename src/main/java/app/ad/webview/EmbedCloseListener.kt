/*
 * Handles ad load results by switching on the AdEntry status ordinal. Ordinal 3 reports and logs
 * one event, and ordinal 4 logs another event. Ordinals 6 and 7 close the Closeable passed in at
 * construction, and any other ordinal does nothing.
 */
package app.ad.webview

import app.ad.model.AdEntry
import app.ads.cache.EventBroadcaster
import app.battery.rx.LockScreenConfig
import app.media.model.ResultCallback
import java.io.Closeable

class EmbedCloseListener<T>(
    private val closeable: Closeable?,
) : ResultCallback<Any?> {
    override fun accept(t: Any?) {
        // A null result passes this cast but throws at the !! below.
        val adEntry = t as AdEntry<*>?
        when (adEntry!!.status.ordinal) {
            3 -> {
                LockScreenConfig.newSecondaryRef()
                    .report(app.codec.base64.Base64Decoder.decodeAndDecrypt(byteArrayOf(), 172))
                // 异或链解码事件名
                val bytes = byteArrayOf()
                // This is the same chain as the other decoders: indexes 16 down to 1 are each
                // XORed with the byte before them, highest index first, and byte 0 gets its own
                // key.
                for (index in 16 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 140).toByte()
                EventBroadcaster.log(String(bytes, Charsets.UTF_8))
            }

            4 -> {
                // 异或链解码事件名
                val bytes = byteArrayOf()
                for (index in 17 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 240).toByte()
                EventBroadcaster.log(String(bytes, Charsets.UTF_8))
            }

            6, 7 -> {
                closeable?.close()
            }
        }
    }
}
