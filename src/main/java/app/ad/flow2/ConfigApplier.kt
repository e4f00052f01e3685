package app.ad.flow2

import ad.request.param.AdSlot
import app.media.model.ResultCallback
import app.ads.nativelayouts.SimpleNativeAdRenderer

class ConfigApplier<T>(
        val host: AuthViewModel
) : ResultCallback {
    override fun accept(t: Any?) {
        val slot = t as AdSlot
        slot.fallback = SimpleNativeAdRenderer()
        slot.putParam(
                host.session.slotKey,
                host.session.placementKey
        )
    }
}
