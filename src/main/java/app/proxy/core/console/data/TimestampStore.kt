package app.proxy.core.console.data

import app.ads.cache.AppProxy

/** When the SDK config last came in. */
object TimestampStore {
    fun timestamp() = AppProxy.lastUpdateTime()
}
