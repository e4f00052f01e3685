package app.ixlalor.cleanup.ad

import ad.request.param.AdSlot
import app.ad.model.AdEntry
import app.media.model.ResultCallback

/** The recycled-confirm dialog's ad callback: the dialog shows the ad in its container and acts on no result. */
class AdCallback : ResultCallback<AdEntry<AdSlot>> {
    override fun accept(t: AdEntry<AdSlot>) {}
}
