package app.flow.fragment3

import app.ad.model.AdEntry
import app.battery.rx.LockScreenConfig
import app.cache.pages.ColorRes
import app.cache.pages.layout.UnlockRedPackBinding
import StringDecryptor.StringDecryptor.StringDecoder
import app.media.model.ResultCallback

/**
 * Forwards status updates of the second ad slot to the fragment and
 * turns the slot's background white for the status ordinal 3.
 */
class ErrorStatusHandler<T>(private val fragment: UnlockRedPackFragment) : ResultCallback<T> {

    override fun accept(o: T) {
        val entry = o as AdEntry<*>
        LockScreenConfig.newQuaternaryRef().debug(StringDecoder.decode(byteArrayOf(), 159) + entry)
        fragment.secondStatusCallback.accept(entry.status)

        if (entry.status.ordinal == 3) {
            (fragment.requireBinding() as UnlockRedPackBinding).secondAdContainer.setBackgroundResource(ColorRes.OpenColorWhite)
        }
    }
}
