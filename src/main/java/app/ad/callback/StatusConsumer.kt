package app.ad.callback

import app.media.model.ResultCallback
import app.ad.model.AdEntry
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class StatusConsumer<T>(val callback: (AdStatus) -> Unit) : ResultCallback {
    override fun accept(entry: Any) {
        entry as AdEntry

        callback(entry.status)
    }
}
