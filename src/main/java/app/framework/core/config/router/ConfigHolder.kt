package app.framework.core.config.router

import app.bridge.core.RouterConfig

/** The app's router config and the value its callable gave, kept from the delegate's initAppCfg. */
class ConfigHolder private constructor() {
    var config: RouterConfig? = null
    var configValue: String = ""

    companion object {
        val instance = ConfigHolder()
    }
}
