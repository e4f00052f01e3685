package com.cloud.config.client.store

/** The SDK config: none is received in this build (its source is the SDK's server), so it stays null. */
class SdkConfigStore private constructor() {
    private val config: Config? = null

    fun getConfig() = config

    class Config(val items: List<Any>)

    companion object {
        private val instance = SdkConfigStore()

        fun getInstance() = instance
    }
}
