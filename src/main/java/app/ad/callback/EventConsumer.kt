/*
 * Receives ad result entries, logs each status and the slot's mode, stores that mode in
 * AdLoader.loadCount, then forwards the status to the matching AdEventListener callback.
 */
package app.ad.callback

import app.ad.model.AdEntry
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import ad.request.param.AdSlot
import app.base.log.ErrorLogger
import app.media.model.ResultCallback
import StringDecryptor.StringDecryptor.StringDecoder

class EventConsumer<T>(
    private val listener: AdEventListener
) : ResultCallback<AdEntry<AdSlot>> {
    override fun accept(entry: AdEntry<AdSlot>) {
        ErrorLogger.scope(StringDecoder.decode(byteArrayOf(), 237))
            .log(StringDecoder.decode(byteArrayOf(), 147) + entry.status + "]")
        // The cast expects the entry value to be an AdSlot; any other value throws here, before
        // logging the count or calling the listener.
        AdLoader.loadCount = (entry.value as AdSlot).mode
        ErrorLogger.scope(StringDecoder.decode(byteArrayOf(), 237))
            .log(StringDecoder.decode(byteArrayOf(), 186) + AdLoader.loadCount + "]")

        when (entry.status) {
            AdStatus.LOAD_SUCCESS -> listener.onLoadSuccess()
            AdStatus.LOAD_END -> listener.onLoadEnd()
            AdStatus.ERROR -> listener.onError(StringDecoder.decode(byteArrayOf(), 90))
            AdStatus.SHOW_SUCCESS -> listener.onShow()
            AdStatus.REWARD -> listener.onReward()
            AdStatus.CLOSE -> listener.onClose()
            AdStatus.CLICK -> listener.onClick()
            // NORMAL triggers the same callback as LOAD_SUCCESS; unlisted statuses reach no
            // callback.
            AdStatus.NORMAL -> listener.onLoadSuccess()
            else -> {}
        }
    }
}
