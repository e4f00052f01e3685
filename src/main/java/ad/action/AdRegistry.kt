package ad.action

import ad.request.param.ParamList
import app.ad.base.core.fetch.BackgroundFetchManager

/** The ad positions as the ad config gives them; set when the ad config arrives (it comes from the ad SDK), else the ones the startup config fetch delivered. */
class AdRegistry private constructor() {
    private var config: ParamList? = null

    /** Preloading (off until a config turns it on) and the positions, types and values it preloads. */
    val enabled = false
    val blockedPlacements = HashSet<String>()
    val blockedTypes = HashSet<String>()
    val blockedValues = HashSet<String>()

    /** How long a load of each ad type may take, in ms. */
    val expireTimes = HashMap<String, Long>()

    fun getConfig() = config ?: BackgroundFetchManager.getInstance().currentParams()

    fun paramList() = getConfig()

    /** The position of the config named [name], if the config lists it. */
    fun findValue(name: String) = getConfig()?.findEntry(name)

    fun setConfig(config: ParamList?) {
        this.config = config
    }

    companion object {
        private val instance = AdRegistry()

        fun getInstance() = instance
    }
}
