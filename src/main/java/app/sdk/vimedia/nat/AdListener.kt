package app.sdk.vimedia.nat

import ad.sdk.callback.event.listener.AdListener as ShowListener
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData
import java.util.concurrent.ConcurrentHashMap

/** The SDK's ads in use: each loaded ad's native data, and the listener its show reports go to until it is released. */
class AdListener private constructor() {
    val showListeners = ConcurrentHashMap<ADParam, ShowListener>()

    fun get(param: ADParam): NativeData? = ADManager.getInstance().getNativeData(param)

    fun release(param: ADParam) {
        showListeners.remove(param)
    }

    companion object {
        private val instance = AdListener()

        fun getInstance() = instance

        fun instance() = instance
    }
}
