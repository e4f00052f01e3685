/*
 * Reacts to an ad entry according to its status's position in the enum. Ordinal 4 tells the
 * hosting activity to go inactive, if that activity is a ScreenHost. Ordinal 3 rebuilds a byte
 * string and logs it through EventBroadcaster. Every other status is ignored.
 */
package app.ui.emptyscreen

import app.ad.model.AdEntry
import app.ads.cache.EventBroadcaster
import app.lock.host.ScreenHost
import app.media.model.ResultCallback

class ActionConsumer<T>(val fragment: EmptyScreenFragment) : ResultCallback<AdEntry<T>> {
    override fun accept(adModel: AdEntry<T>) {
        // Matching on the ordinal instead of on enum constants means that reordering the status
        // enum changes which branch runs.
        when (adModel.status.ordinal) {
            4 -> {
                val host = fragment.activity
                if (host is ScreenHost) {
                    host.setActive(false)
                }
            }
            3 -> {
                val bs = byteArrayOf()
                // undo the chained XOR encoding
                for (i in 18 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                // After the backward pass, the first byte is XORed with 255, and the bytes are
                // then read as UTF-8 for the log.
                bs[0] = (255 xor bs[0].toInt()).toByte()
                EventBroadcaster.log(String(bs, Charsets.UTF_8))
            }
        }
    }
}
