/*
 * Adapts a status lambda to ResultCallback by passing on the status of each ad entry it receives.
 */
package app.ad.callback

import app.media.model.ResultCallback
import app.ad.model.AdEntry
import ad.request.param.AdSlot
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class StatusConsumer<T>(val callback: (AdStatus) -> Unit) : ResultCallback<AdEntry<AdSlot>> {
    override fun accept(entry: AdEntry<AdSlot>) {

        callback(entry.status)
    }
}
