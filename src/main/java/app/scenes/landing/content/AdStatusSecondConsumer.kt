/*
 * Casts each result it accepts to AdStatus, so a null or another type throws.
 */
package app.scenes.landing.content

import app.media.model.ResultCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusSecondConsumer : ResultCallback<Any?> {
    override fun accept(s: Any?) {
        val status = s as AdStatus
    }
}
