/*
 * Holds the current lottery model and source in a process-wide object and logs events through
 * EventBroadcaster according to that pair. setModel is the only way to change the model, while
 * source can be assigned directly. observeSource logs the current source's desp with ErrorLogger
 * and hands the source to a callback. reportState reads whatever pair is set when it is called.
 * For model ordinals 1 and 2, it logs a model event plus an event for selected sources. Ordinal 3
 * logs only for source 9, and other models log nothing.
 */
package app.sync.overlay

import app.ads.cache.EventBroadcaster
import app.base.log.ErrorLogger
import app.codec.base64.Base64Decoder
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.Source
import app.crypto.StringDecryptor

object LotteryReporter {

    /**
     * Starts as LOTTERY with source SUSPENSE until changed.
     */
    var model: Model = Model.LOTTERY
        private set
    var source: Source = Source.SUSPENSE

    fun setModel(model: Model) {
        this.model = model
    }

    /**
     * Calls onResult synchronously with the source held at the time of the call.
     */
    fun observeSource(onResult: (Source) -> Unit) {
        ErrorLogger.withTag(LotteryReporter::class.java.simpleName)
            .log(StringDecryptor.decrypt(byteArrayOf(), 10) + source.desp)
        onResult.invoke(source)
    }

    // Branches on the ordinals of the current model and source
    fun reportState() {
        // The branches depend on the declaration order of Model and Source, so reordering either
        // enum changes which events are logged.
        when (model.ordinal) {
            1 -> {
                val broadcaster = EventBroadcaster.instance
                broadcaster.log(StringDecryptor.decrypt(byteArrayOf(), 158))
                // Source ordinals not listed here, including 0, log nothing after the model event.
                when (source.ordinal) {
                    1 -> broadcaster.log(StringDecryptor.decrypt(byteArrayOf(), 200))
                    6 -> broadcaster.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 128))
                    7 -> broadcaster.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 86))
                    8 -> broadcaster.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 245))
                    9 -> {
                        // Each byte is XOR-chained with its predecessor; the first one with a fixed key
                        val bs = byteArrayOf()
                        // Walking downward combines each byte with its predecessor before that
                        // predecessor is itself changed. For [5, 6, 3], the loop gives [5, 3, 5],
                        // and then index 0 is combined with the key.
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 169).toByte()
                        broadcaster.log(String(bs, Charsets.UTF_8))
                    }
                    else -> Unit
                }
            }
            // Follows the same pattern as ordinal 1 but with its own events. Source 7 adds nothing
            // here.
            2 -> {
                val broadcaster = EventBroadcaster.instance
                broadcaster.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 88))
                when (source.ordinal) {
                    1 -> broadcaster.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 222))
                    6 -> broadcaster.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 113))
                    8 -> broadcaster.log(StringDecryptor.decrypt(byteArrayOf(), 11))
                    9 -> {
                        val bs = byteArrayOf()
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 48).toByte()
                        broadcaster.log(String(bs, Charsets.UTF_8))
                    }
                    else -> Unit
                }
            }
            // This model has no model-level event, so only source ordinal 9 logs anything.
            3 -> {
                if (source.ordinal == 9) {
                    val broadcaster = EventBroadcaster.instance
                    val bs = byteArrayOf()
                    for (i in bs.size - 1 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (bs[0].toInt() xor 148).toByte()
                    broadcaster.log(String(bs, Charsets.UTF_8))
                }
            }
        }
    }
}
