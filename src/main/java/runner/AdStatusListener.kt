/*
 * Connects an ad status callback to a suspended coroutine by casting the status to AdStatus and
 * switching on its ordinal. Ordinals 3 and 4 decode a message and write it to the event log.
 * Ordinals 6 and 7 resume the coroutine with true. A null status or any other ordinal leaves the
 * coroutine suspended.
 */
package runner

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ads.cache.EventBroadcaster
import app.media.model.ResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdStatusListener(private val continuation: Continuation<Boolean>) : ResultCallback<Any?> {
    override fun accept(adCallback: Any?) {
        // An argument that is not an AdStatus throws ClassCastException here, while null passes
        // the nullable cast and is ignored.
        val status = adCallback as AdStatus?
        if (status != null) {
            // The branches follow the enum's declaration order, so reordering the AdStatus
            // constants changes which branch runs.
            when (status.ordinal) {
                3 -> {
                    // The message bytes are XOR-chained and decoded in place.
                    val bytes = byteArrayOf()
                    var i = 15
                    // The loop walks from the top index down, so each byte is XORed with its
                    // predecessor before that predecessor is itself changed.
                    while (i >= 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        i--
                    }
                    bytes[0] = (bytes[0].toInt() xor 255).toByte()
                    EventBroadcaster.instance.log(String(bytes, Charsets.UTF_8))
                }

                4 -> {
                    // The message bytes are XOR-chained and decoded in place.
                    val bytes = byteArrayOf()
                    var i = 16
                    while (i >= 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        i--
                    }
                    bytes[0] = (bytes[0].toInt() xor 67).toByte()
                    EventBroadcaster.instance.log(String(bytes, Charsets.UTF_8))
                }
                6,
                7 -> {
                    // A continuation can be resumed only once, so a second 6 or 7 on the same
                    // listener would throw IllegalStateException.
                    continuation.resume(true)
                }

                else -> {

                }
            }
        }
    }

}
