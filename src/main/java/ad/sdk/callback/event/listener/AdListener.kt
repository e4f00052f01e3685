package ad.sdk.callback.event.listener

import app.sdk.bridge.load.AdLoadError
import com.vimedia.ad.common.ADParam

/** What the SDK reports of an ad being shown: shown or failed, clicked, rewarded, closed. */
interface AdListener {
    fun onShowSuccess(param: ADParam)

    fun onAdShowFailed(param: ADParam, event: AdLoadError?)

    fun onAdClicked(param: ADParam?)

    fun onAdRewarded(param: ADParam)

    fun onAdClosed(param: ADParam)
}
