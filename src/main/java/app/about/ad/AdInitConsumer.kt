/*
 * Ad-slot setup callback that gives every AdSlot it receives a FullRenderTemplate as its fallback.
 */
package app.about.ad

import app.media.model.ResultCallback
import ad.request.param.AdSlot
import app.ads.nativelayouts.FullRenderTemplate

internal class AdInitConsumer(
    private val dialog: AdDialogFragment
    ): ResultCallback<AdSlot> {
    override fun accept(o: AdSlot) {
        o.fallback = FullRenderTemplate()
    }
}
