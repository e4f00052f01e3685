/*
 * Receives ad status updates for one placement and logs each one with the placement name. Some
 * statuses also produce analytics events keyed by the current scene type. Statuses at ordinals 6
 * and 7 report true to the wrapped Boolean callback, and the rest leave it untouched.
 */
package app.scenes.adloading

import app.ads.cache.EventBroadcaster
import app.media.model.ResultCallback
import app.network.probe.Logger
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import oo0o00O0.oO0oOOoO.oooOOo0

class AdStatusHandler<T>(
    private val viewModel: ScenesViewModel,
    private val placement: String,
    private val onResult: ResultCallback<Boolean>
) : ResultCallback<AdStatus> {

    override fun accept(t: AdStatus) {
        val tag = oooOOo0.oo0ooO0(byteArrayOf(), 85)
        // Inline-encoded text, decoded in place.
        val prefix = byteArrayOf()
        // Walks the bytes from the end toward the start, so each byte is combined with its
        // neighbour before that neighbour changes; the first byte has no predecessor and is
        // handled on its own below.
        for (i in 5 downTo 1) {
            prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
        }
        prefix[0] = (prefix[0].toInt() xor 156).toByte()
        Logger.logDebug(
            tag,
            String(prefix, Charsets.UTF_8) + oooOOo0.oo0ooO0(byteArrayOf(), 176) + placement +
                Base64Decoder.decode(byteArrayOf(), 176) + t
        )

        if (t != null) {
            // Branches are chosen by enum ordinal, so reordering the AdStatus constants changes
            // which branch runs.
            when (t.ordinal) {
                3 -> {
                    val sceneId = viewModel.sceneInfo.type
                    val params = SpanHelper.createParams(byteArrayOf(), 73, sceneId)
                    params.put(Base64Decoder.decode(byteArrayOf(), 5), sceneId)
                    SpanHelper.logEvent(byteArrayOf(), 88, EventBroadcaster, params)
                }
                4 -> {
                    val sceneId = viewModel.sceneInfo.type
                    val params = SpanHelper.createParams(byteArrayOf(), 41, sceneId)
                    params.put(oooOOo0.oo0ooO0(byteArrayOf(), 199), sceneId)
                    // Ordinal 4 goes through reportEvent, while ordinal 3 uses logEvent with
                    // different arguments.
                    SpanHelper.reportEvent(byteArrayOf(), 124, EventBroadcaster, params)
                }
                6 -> {
                    val sceneId = viewModel.sceneInfo.type
                    val params = SpanHelper.createParams(byteArrayOf(), 24, sceneId)
                    params.put(Base64Decoder.decode(byteArrayOf(), 126), sceneId)
                    SpanHelper.reportEvent(byteArrayOf(), 143, EventBroadcaster, params)
                    // Called after the event is reported, so the event is sent before the result
                    // handler reacts.
                    onResult.accept(true)
                }
                // Signals true with no event; ordinals other than 3, 4, 6 and 7 are only logged.
                7 -> onResult.accept(true)
            }
        }
    }

}
