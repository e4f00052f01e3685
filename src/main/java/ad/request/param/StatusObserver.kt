/*
 * Turns each AdStatus change into a call to one of four empty hooks that subclasses override. A
 * null value or any other status is ignored.
 */
package ad.request.param

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.Observer

open class StatusObserver : Observer<AdStatus?> {
    override fun onChanged(value: AdStatus?) {
        when (value) {
            AdStatus.CLOSE ->
                onClosed()
            AdStatus.ERROR -> onFailed()
            AdStatus.LOAD_SUCCESS -> onLoaded()
            AdStatus.SHOW_SUCCESS ->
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
