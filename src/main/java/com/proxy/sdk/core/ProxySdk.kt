package com.proxy.sdk.core

/** The proxy SDK: whether it runs, and its settings (none are received in this build, so they stay null). */
object ProxySdk {
    var enabled = true
    private val settings: Map<String, String>? = null

    fun getSettings() = settings
}
