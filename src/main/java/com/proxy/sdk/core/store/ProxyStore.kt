package com.proxy.sdk.core.store

/** The proxy list: none is received in this build (its source is the SDK's server), so it stays null. */
object ProxyStore {
    private val proxies: List<String>? = null

    fun getProxies() = proxies
}
