/*
 * Prepares an ad slot by setting a SimpleNativeAdRenderer as its fallback and adding the request's
 * source and path, using empty strings for nulls.
 */
package app.ad.flow2

import ad.request.param.AdSlot
import app.media.model.ResultCallback
import app.ads.nativelayouts.SimpleNativeAdRenderer

class ConfigApplier(
        val host: AuthViewModel
) : ResultCallback<AdSlot> {
    override fun accept(t: AdSlot) {
        val slot = t
        slot.fallback = SimpleNativeAdRenderer()
        slot.putParam(
                host.request.source.orEmpty(),
                host.request.path.orEmpty()
        )
    }
}
