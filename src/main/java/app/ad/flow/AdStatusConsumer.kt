/*
 * Handles ad status callbacks: ordinal 3 logs an event, ordinals 6 and 7 run the supplied action,
 * and anything else, null included, does nothing.
 */
package app.ad.flow

import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.media.model.ResultCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusConsumer<T>(
    val action: () -> Unit
) : ResultCallback<Any?> {
    /**
     * A non-null value that is not an AdStatus makes the cast throw.
     */
    override fun accept(o: Any?) {
        // Statuses are matched by their ordinal position.
        when ((o as AdStatus?)?.ordinal) {
            3 -> {
                EventBroadcaster.instance.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 162))
            }

            6, 7 -> {
                action.invoke()
            }

            else -> {}
        }
    }
}
