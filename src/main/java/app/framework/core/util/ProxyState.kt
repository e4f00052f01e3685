package app.framework.core.util

import app.ads.cache.AppProxy

/** Whether the app proxy has started; [reset] starts it over with its SDK config pending. */
object ProxyState {
    fun isReady() = AppProxy.initialized

    fun reset() {
        AppProxy.instance.appCfgState = AppProxy.CfgState.PENDING
    }
}
