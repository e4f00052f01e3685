package ad.action

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ad.request.param.AdSlot
import app.ad.model.AdEntry
import app.media.model.ResultCallback

/** The ad SDK's config as JSON, while the SDK has handed one over (it is not in this build, so none comes). */
class ExtraHeaders private constructor() {
    private val json = MutableLiveData<String?>()

    fun get(): LiveData<String?> = json

    /** Callbacks that every ad entry [EventDispatcher] hands on also goes to. */
    val callbacks = ArrayList<ResultCallback<AdEntry<AdSlot>>>()

    companion object {
        val instance = ExtraHeaders()
    }
}
