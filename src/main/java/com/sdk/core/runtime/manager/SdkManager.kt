package com.sdk.core.runtime.manager

import com.cloud.config.client.store.SdkConfigStore

/** The SDK's runtime switches and its current config. */
class SdkManager private constructor() {
    var logEnabled = false
        private set

    fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    fun currentConfig() = SdkConfigStore.getInstance().getConfig()

    companion object {
        private val instance = SdkManager()

        fun getInstance() = instance
    }
}
