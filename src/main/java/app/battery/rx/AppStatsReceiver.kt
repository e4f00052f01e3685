package app.battery.rx

import app.framework.core.util.ProxyState
import com.tz.gg.appproxy.config.ConfigSync

/** Brings the app's state back in step when its mode changes: starts the proxy over, or asks for the config again. */
class AppStatsReceiver private constructor() {
    fun refreshAppState() = ProxyState.reset()

    fun fetchConfig() = ConfigSync.refresh()

    companion object {
        @JvmField
        val instance = AppStatsReceiver()

        fun getInstance() = instance
    }
}
