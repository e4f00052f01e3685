package app.ad.callback

import app.ad.model.AdEntry
import app.ad.model.AdStatus
import ad.request.param.AdSlot
import app.lib.base.core.util.log.ErrorLogger
import app.media.model.ResultCallback
import StringDecryptor.StringDecryptor.StringDecoder

class EventConsumer<T>(
    private val listener: AdEventListener
) : ResultCallback<Any> {
    override fun accept(entry: Any) {
        entry as AdEntry
        ErrorLogger.scope(StringDecoder.decode(byteArrayOf(), 237))
            .log(StringDecoder.decode(byteArrayOf(), 147) + entry.status + "]")
        AdLoader.loadCount = (entry.value as AdSlot).mode
        ErrorLogger.scope(StringDecoder.decode(byteArrayOf(), 237))
            .log(StringDecoder.decode(byteArrayOf(), 186) + AdLoader.loadCount + "]")

        when (entry.status) {
            AdStatus.LOADED -> listener.onLoadSuccess()
            AdStatus.NO_ADS -> listener.onLoadEnd()
            AdStatus.FAILED -> listener.onError(StringDecoder.decode(byteArrayOf(), 90))
            AdStatus.DISPLAYED -> listener.onShow()
            AdStatus.REWARDED -> listener.onReward()
            AdStatus.CLOSED -> listener.onClose()
            AdStatus.CLICKED -> listener.onClick()
            AdStatus.STARTED -> listener.onLoadSuccess()
            else -> {}
        }
    }
}
