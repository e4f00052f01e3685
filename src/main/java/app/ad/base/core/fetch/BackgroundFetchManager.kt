package app.ad.base.core.fetch

import ad.request.param.ParamList
import app.ad.model.AdKey
import app.media.model.Result2

/** Holds the last ad placement config result (delivered by the config fetch) that the background preload reads. */
class BackgroundFetchManager private constructor() {

    class ConfigResult<T> {
        private var latest: Result2<T>? = null

        fun deliver(result: Result2<T>) {
            latest = result
        }

        fun latestResult(): Result2<T>? = latest
    }

    val placementConfig = ConfigResult<ParamList>()

    /** The ad key the spot config fetch delivers. */
    val controllerProvider = ConfigResult<AdKey>()

    var fetchEnabled = true

    fun currentParams(): ParamList? = placementConfig.latestResult()?.takeIf { it.isSuccess() }?.value

    companion object {
        private val instance: Lazy<BackgroundFetchManager> = lazy { BackgroundFetchManager() }

        fun getInstance(): BackgroundFetchManager = instance.value
    }
}
