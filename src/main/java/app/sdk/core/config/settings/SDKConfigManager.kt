package app.sdk.core.config.settings

import app.sdk.core.config.debug.DebugMode

/** The SDK runs against its test environment in debug mode. */
object SDKConfigManager {
    fun getIsTest() = DebugMode.isEnabled()
}
