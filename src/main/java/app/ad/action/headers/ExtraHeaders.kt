package app.ad.action.headers

import ad.action.AdRegistry

/** Finds an ad position's entry in the ad config. */
class ExtraHeaders private constructor() {
    fun getParam(position: String) = AdRegistry.getInstance().getConfig()?.findEntry(position)

    companion object {
        private val instance = ExtraHeaders()

        fun getInstance() = instance
    }
}
