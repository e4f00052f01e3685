package ad.listener

import app.sdk.bridge.load.AdLoadError
import com.vimedia.ad.common.ADParam

/** Listeners of one ad load. */
class AdListener {
    /** A load's course as the SDK reports it: started, loaded ([onAdShown]) or failed, then ended. */
    interface Logging {
        fun logAdFailure(adParam: ADParam?, message: AdLoadError?)

        fun onAdShown(adParam: ADParam?)

        fun reportLoadEnd()

        fun onRequestStarted() {}

        fun onLoadError(error: AdLoadError) = logAdFailure(null, error)

        fun onLoadFinished() = reportLoadEnd()
    }
}
