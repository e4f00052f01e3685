package ad.action

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The ad SDK's config as JSON, while the SDK has handed one over (it is not in this build, so none comes). */
class ExtraHeaders private constructor() {
    private val json = MutableLiveData<String?>()

    fun get(): LiveData<String?> = json

    companion object {
        val instance = ExtraHeaders()
    }
}
