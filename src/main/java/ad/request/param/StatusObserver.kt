package ad.request.param

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import common.event.Observer

open class StatusObserver : Observer<AdStatus?> {
    override fun onChanged(value: AdStatus?) {
        when (value) {
            AdStatus.CLOSED ->
                onClosed()
            AdStatus.FAILED -> onFailed()
            AdStatus.LOADED -> onLoaded()
            AdStatus.SHOWN ->
                onShown()
            else -> {}
        }
    }

    open fun onFailed() {

    }

    open fun onClosed() {

    }

    open fun onShown() {

    }

    open fun onLoaded() {

    }

}
