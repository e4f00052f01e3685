package app.sdk.core.config.debug

import app.ads.cache.DebugCacheManager

object DebugMode {
    fun isEnabled() = DebugCacheManager.isMarkerPresent()
}
