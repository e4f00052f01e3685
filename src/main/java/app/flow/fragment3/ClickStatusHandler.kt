package app.flow.fragment3

import app.ad.model.AdEntry
import app.battery.rx.LockScreenConfig
import app.codec.base64.Base64Decoder
import app.media.model.ResultCallback

/**
 * Forwards status updates of the first ad slot to the fragment and
 * closes the host for the status ordinals 4, 6 and 7.
 */
class ClickStatusHandler<T>(private val fragment: UnlockRedPackFragment) : ResultCallback<T> {

    override fun accept(o: T) {
        val entry = o as AdEntry<*>
        val prefix = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 214)
        // Each byte is chained with the one before it; the first one uses a fixed key.
        val bytes = byteArrayOf()
        var index = 6
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (0xE3 xor bytes[0].toInt()).toByte()
        LockScreenConfig.newQuaternaryRef().debug(prefix + String(bytes, Charsets.UTF_8) + ':' + entry)
        fragment.statusCallback.accept(entry.status)

        when (entry.status.ordinal) {
            4, 6, 7 -> {
                UnlockRedPackFragment.finishHost(fragment)
            }
            else -> {}
        }
    }
}
