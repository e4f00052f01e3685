package app.sdk.bridge.load

import ad.listener.AdListener
import app.sdk.vimedia.nat.AdListener as AdsInUse
import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam

/** The SDK's listener: hands each load result to the callback waiting on its strategy, and each show report to the ad's show listener. */
class AdLoadManager private constructor() : ADManager.oooo00 {
    val callbacks = HashMap<String, AdListener.Logging?>()

    init {
        ADManager.getInstance().listener = this
    }

    override fun O00ooo0O(param: ADParam?, result: ADDefine.ADResult?, event: Any?) {
        val callback = param?.let { callbacks[it.strategyName] } ?: return
        if (result == ADDefine.ADResult.SUCCESS) callback.onAdShown(param) else callback.logAdFailure(param, event as AdLoadError?)
        callback.onLoadFinished()
    }

    override fun oO0oOoOo(param: ADParam?, status: Int) {
        val listener = param?.let { AdsInUse.instance().showListeners[it] } ?: return
        when (status) {
            ADParam.ADItemStaus_Opened -> listener.onShowSuccess(param)
            ADParam.ADItemStaus_Closed -> listener.onAdClosed(param)
        }
    }

    override fun oooo00(param: ADParam?) {
        param?.let { AdsInUse.instance().showListeners[it]?.onAdClicked(it) }
    }

    override fun oo0oOo(param: ADParam?) {
        param?.let { AdsInUse.instance().showListeners[it]?.onAdRewarded(it) }
    }

    companion object {
        private val instance = AdLoadManager()

        fun getInstance() = instance
    }
}
