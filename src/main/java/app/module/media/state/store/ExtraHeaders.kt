package app.module.media.state.store

import androidx.lifecycle.MutableLiveData
import app.media.model.LiveState

/** The result of the ad SDK's config, posted once it is known; the splash waits on it. */
class ExtraHeaders private constructor() {
    val liveState = MutableLiveData<LiveState>()

    companion object {
        private val instance = ExtraHeaders()

        fun getInstance() = instance
    }
}
