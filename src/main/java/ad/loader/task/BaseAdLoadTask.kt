/*
 * Base for load tasks: binding an ad stops the expiry timer and exchanges data between the ad and
 * its slot, while a timeout dispatches ERROR. Slot and platform are read through open getters so
 * subclasses can supply their own.
 */
package ad.loader.task

import app.ad.helper.AdHelper
import ad.listener.logging.NativeAdProvider
import ad.callback.timeout.VimediaAdAdapter
import ad.action.AdLogger
import ad.request.param.AdSlot
import ad.request.param.ParamEntry
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import com.vellafen.apiimpl.ad.entity.AdStatus
import StringDecryptor.StringDecryptor.StringDecoder

abstract class BaseAdLoadTask(
    @JvmField val slotConfig: AdSlot,
    @JvmField val platform: ParamEntry
) : VimediaAdAdapter(platform.key), AdLoadTask {

    var adItem: NativeAdProvider? = null

    open fun getSlotConfig(): AdSlot {
        return slotConfig
    }

    open fun getPlatformInfo(): ParamEntry {
        return platform
    }

    override fun getPlatform(): ParamEntry {
        return getPlatformInfo()
    }

    override fun bindAdItem(adItem: NativeAdProvider?) {
        AdLogger.i(StringDecoder.decode(byteArrayOf(), 173), StringDecoder.decode(byteArrayOf(), 77) + adItem?.id)

        // A null adItem only clears the stored ad; the timer keeps running, so the load can still
        // time out.
        this.adItem = adItem

        if (adItem != null) {
            // A bound ad ends the wait, so the expiry timer must not fire afterwards.
            cancelTimer()

            val adParam = adItem.adParam

            val adSlot = getSlotConfig()

            // copy the loaded ad's source and ecpm into the slot, and the slot's extra info into the ad
            if (adParam != null) {
                // The platform name is mapped to the slot's source through AdHelper.toAdSource.
                val source = AdHelper.toAdSource(adParam.platformName)
                adSlot.source = source
                adSlot.ecpm = adParam.ecpm
                val extraInfo = adSlot.params
                if (extraInfo != null) {
                    for ((key, value) in extraInfo) {
                        adParam.setExtraInfo(key, value)
                    }
                }
            }
        }
    }

    override fun onTimeout() {
        super.onTimeout()

        val errorMessage = Base64Decoder.decode(byteArrayOf(), 210)
        AdLogger.i(
            logTag,
            SpanHelper.buildWithDecodedText(
                byteArrayOf(), 117,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 11)).append(getSlotConfig())
            )
        )
        // Timeout is reported as ERROR through the same dispatch path used by onStatusChanged.
        dispatchStatus(AdStatus.ERROR, errorMessage)
    }

    override fun onStatusChanged(status: AdStatus, message: String) {
        dispatchStatus(status, message)
    }

    open fun release() {
        cancelTimer()

        // With no ad bound only the timer is cancelled.
        adItem?.release()
    }
}
