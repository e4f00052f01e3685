package com.network.http.header.extra

import app.framework.core.config.router.ConfigHolder

/** The extra headers the app's requests carry: its key, once the app config has set one. */
object ExtraHeaders {
    class Headers(val key: String?)

    fun get() = Headers(ConfigHolder.instance.configValue.ifEmpty { null })
}
