/*
 * Has the same flow as StatusReporter, with its own decoding keys. It logs the entry, then reports
 * an event for ordinals 3, 4, 6 or 7. Ordinal 7 uses request parameters built from the entry's
 * source, and the others use session parameters. Finally it hands the status to the next callback.
 */
package app.ad.flow2

import app.ad.model.AdEntry
import app.battery.rx.LockScreenConfig
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.core.codec.InPlaceDecoder
import app.media.model.ResultCallback
import app.ads.cache.EventBroadcaster
import ad.request.param.AdSlot
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class StatusReporterAlt(
    @JvmField val provider: AuthViewModel,
    @JvmField val tag: String,
    @JvmField val next: ResultCallback<AdStatus>
) : ResultCallback<AdEntry<AdSlot>> {
    override fun accept(item: AdEntry<AdSlot>) {
        val status = item
        // The message is built from the shared prefix, two decoded pieces, the tag and the entry's
        // text form.
        LockScreenConfig.newQuaternaryRef().log("${AuthViewModel.logPrefix} ${String(byteArrayOf().also { InPlaceDecoder.decode(it, 0x82) }, Charsets.UTF_8)}$tag${
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 0xF4)}$status")

        // 按状态序号上报对应事件
        when (status.status.ordinal) {
            3 -> {
                val bytes = byteArrayOf()
                EventBroadcaster.dispatch(SpanHelper.decode(bytes, 0x79, bytes, Charsets.UTF_8), provider.sessionParams)
            }
            4 -> {
                val bytes = byteArrayOf()
                EventBroadcaster.dispatch(SpanHelper.decode(bytes, 0xE8, bytes, Charsets.UTF_8), provider.sessionParams)
            }
            6 -> {
                val bytes = byteArrayOf()
                EventBroadcaster.dispatch(SpanHelper.decode(bytes, 0x8F, bytes, Charsets.UTF_8), provider.sessionParams)
            }
            7 -> {
                val bytes = byteArrayOf()
                // The source-based parameters apply only here, so this event carries details of
                // the originating slot.
                EventBroadcaster.dispatch(SpanHelper.decode(bytes, 0x93, bytes, Charsets.UTF_8), provider.buildRequestParams(status.source))
            }
            else -> Unit
        }

        // The status is forwarded whether or not an event was sent, keeping the chain going for
        // unmatched ordinals.
        next.accept(status.status)
    }
}
