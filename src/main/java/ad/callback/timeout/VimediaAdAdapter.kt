/*
 * Turns the ad SDK's listener callbacks and the TimeoutCallback timeout into AdStatus values. Each
 * handler first logs under logTag with elapsedMillis() and then calls dispatchStatus, which
 * reaches listeners on the main thread. Both show-failure paths check the shown flag before
 * reporting SHOW_FAILED. closeAd lets a caller report CLOSE with its own message.
 */
package ad.callback.timeout

import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import app.sdk.bridge.load.AdLoadError as AdEvent
import ad.sdk.callback.event.listener.AdListener
import ad.action.AdLogger
import ad.log.log

open class VimediaAdAdapter(val adId: String) : BaseAdController(), AdListener {
    /**
     * The tag is built once at construction and ends with adId followed by "]", so logs from
     * different ads can be told apart.
     */
    val logTag = oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 59) + adId + "]"

    /**
     * This runs when TimeoutCallback fires. It logs the elapsed time and reports ERROR with a
     * fixed message.
     */
    override fun onTimeout() {
        AdLogger.log(
            logTag, oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.O0o0o(
                byteArrayOf(), 67, StringBuilder()
                    .append(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 44))
                    .append(elapsedMillis())
            )
        )
        dispatchStatus(AdStatus.ERROR, oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 228))
    }

    /**
     * The ADParam is not read. CLICK goes out with the default empty message.
     */
    override fun onAdClicked(param: ADParam?) {
        AdLogger.log(
            logTag, oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.O0o0o(
                byteArrayOf(), 215, StringBuilder()
                    .append(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 70))
                    .append(elapsedMillis())
            )
        )
        dispatchStatus(AdStatus.CLICK)
    }

    /**
     * The event may be null. In that case event?.describe() gives null, and StringBuilder.append
     * writes the text "null" into the log.
     */
    override fun onAdShowFailed(param: ADParam, event: AdEvent?) {
        AdLogger.log(
            logTag, StringBuilder()
                .append(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 88))
                .append(elapsedMillis())
                .append(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 91))
                .append(event?.describe()).toString()
        )
        // After a show has been recorded, a failure is only logged and SHOW_FAILED is not
        // dispatched.
        if (!shown.get()) dispatchStatus(AdStatus.SHOW_FAILED)
    }

    override fun onAdClosed(param: ADParam) {
        AdLogger.log(
            logTag, oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.o0Oo0oO0(
                byteArrayOf(), 47, StringBuilder()
                    .append(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 108))
                    .append(elapsedMillis())
            )
        )
        // A close from the SDK reports CLOSE with an empty message, while closeAd passes a message
        // through.
        dispatchStatus(AdStatus.CLOSE)
    }

    override fun onShowSuccess(param: ADParam) {
        AdLogger.log(
            logTag, oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.O0o0o(
                byteArrayOf(), 191, StringBuilder()
                    .append(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 17))
                    .append(elapsedMillis())
            )
        )
        dispatchStatus(AdStatus.SHOW_SUCCESS)
    }

    override fun onAdRewarded(param: ADParam) {
        AdLogger.log(
            logTag, oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.o0Oo0oO0(
                byteArrayOf(), 116, StringBuilder()
                    .append(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 184))
                    .append(elapsedMillis())
            )
        )
        // REWARD is dispatched on every call, with no guard against repeated callbacks.
        dispatchStatus(AdStatus.REWARD)
    }

    /**
     * The default message comes from a fixed string, and a caller may supply its own.
     */
    fun closeAd(message: String = oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 7)) {
        AdLogger.log(
            logTag, oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.O0o0o(
                byteArrayOf(), 108, StringBuilder()
                    .append(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 175))
                    .append(elapsedMillis())
            )
        )
        dispatchStatus(AdStatus.CLOSE, message)
    }

    /**
     * This takes a non-null error and uses the same shown guard as onAdShowFailed. It is open so
     * subclasses can change failure handling.
     */
    open fun onShowFailure(error: AdEvent) {
        AdLogger.log(
            logTag,
            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 95) + elapsedMillis() +
                oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 40) + error.describe()
        )
        if (!shown.get()) dispatchStatus(AdStatus.SHOW_FAILED)
    }
}
