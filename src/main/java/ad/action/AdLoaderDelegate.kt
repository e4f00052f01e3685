/*
 * Declares the contract for a concrete ad loader: checking whether a slot is supported, loading a
 * described slot into a host with a result callback, toggling preload, and loading by slot id.
 */
package ad.action

import app.ad.host.api.AdHost
import app.ad.host.api.HostListener
import app.ad.model.AdEntry
import app.media.model.ResultCallback
import ad.request.param.AdSlot

interface AdLoaderDelegate {
    fun isSupported(slotId: String): Boolean

    fun loadRequest(
        request: AdSlot,
        host: AdHost,
        callback: ResultCallback<AdEntry<AdSlot>>
    ): HostListener?

    fun setPreloadEnabled(enabled: Boolean): Boolean

    fun loadAdAsync(slotId: String, callback: ResultCallback<AdEntry<AdSlot>>): Boolean
}
