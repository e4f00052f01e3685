package ad.action

import ad.request.param.ParamList

/** The ad positions as the ad config gives them; none is loaded in this build (the config comes from the ad SDK). */
class AdRegistry private constructor() {
    private val config: ParamList? = null

    fun getConfig() = config

    companion object {
        private val instance = AdRegistry()

        fun getInstance() = instance
    }
}
