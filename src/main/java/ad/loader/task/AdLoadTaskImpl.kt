/*
 * Runs one ad load for a slot and platform and turns its outcome into a callback. load arms the
 * expiry timer, signals LOAD_START and queues the task on the shared AdRequestManager. On a
 * terminal status, reportStatus falls back to the best cached ad when none is bound. release
 * clears the timer, both queue entries and the ad's param.
 */
package ad.loader.task

import app.sdk.vimedia.nat.AdListener
import app.sdk.vimedia.nat.AdListener as AdParamManager
import ad.listener.logging.NativeAdProvider
import app.ad.loader.AdCacheStore
import ad.loader.AdRequestManager
import ad.action.AdLogger
import ad.request.param.AdSlot
import ad.request.param.ParamEntry
import app.media.model.BiCallback
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import com.vellafen.apiimpl.ad.entity.AdStatus
import StringDecryptor.StringDecryptor.StringDecoder

internal class AdLoadTaskImpl(
    val config: AdSlot,
    val platform2: ParamEntry,
    val callback: BiCallback<AdStatus, String>
) : BaseAdLoadTask(config, platform2) {

    /**
     * Log tag built from a decoded prefix, the platform key and a closing bracket.
     */
    val tag = SpanHelper.appendAndBuild(
        StringBuilder().append(Base64Decoder.decode(byteArrayOf(), 218)), platform2.key, ']'
    )

    override fun bindAdItem(adItem: NativeAdProvider?) {
        super.bindAdItem(adItem)

        // The bound ad's param is locked with status 1 so it stays reserved while this task holds
        // it; adItem must be non-null here.
        adItem!!.adParam!!.setLockStatus(1)
    }

    override fun getSlotConfig(): AdSlot {
        return config
    }

    override fun getPlatformInfo(): ParamEntry {
        return platform2
    }

    override fun getPriority(): Int {
        // Priority is read from the slot's retryCount, not a separate field.
        return config.retryCount
    }

    override fun getWeight(): Int {
        return config.weight
    }

    override fun load() {
        val expire = config.expireTime
        // The timer starts before queueing, so time spent waiting in the request queue counts
        // toward expireTime.
        startTimer(expire)

        val helper = AdRequestManager.getInstance()
        onStatusChanged(AdStatus.LOAD_START)

        helper.requestQueue.queue.add(this)
        helper.drainQueue()
    }

    override fun release() {
        super.release()
        cancelTimer()
        val adRequestManager = AdRequestManager.getInstance()
        // The task leaves both the pending request queue and its cache entry's ad queue; the entry
        // may be null.
        adRequestManager.requestQueue.queue.remove(this)
        val cacheStore = adRequestManager.getOrCreateEntry(this)
        cacheStore?.adQueue?.queue?.remove(this)

        val adItem = adItem
        if (adItem != null) {
            // singleton lookup kept ahead of the param release
            AdListener.getInstance()
            val adParam = adItem.adParam
            if (adParam != null) {
                AdParamManager.getInstance().release(adParam)
            }
        }
    }

    override fun reportStatus(status: AdStatus, message: String) {
        AdLogger.i(
            tag,
            "${Base64Decoder.decode(byteArrayOf(), 77)}$status${StringDecoder.decode(byteArrayOf(), 211)}$message"
        )
        if (status == AdStatus.LOAD_SUCCESS || status == AdStatus.LOAD_FAILED) {
            val errorMessage: String

            var canRetry = false

            if (adItem == null) {
                // No ad was bound by the load itself, so the best cached ad for this platform is
                // tried as a substitute.
                val adItem = AdCacheStore.getInstance().pickBestAd(platform2)
                if (adItem == null) {
                    if (status == AdStatus.LOAD_FAILED) {
                        // 缓存也没有, 也不用尝试了
                        errorMessage = ""
                    } else {
                        errorMessage = SpanHelper.buildWithDecoded(
                            byteArrayOf(), 218,
                            StringBuilder().append(Base64Decoder.decode(byteArrayOf(), 12)).append(platform2.key)
                        )
                    }

                    canRetry = false
                } else {
                    // super.bindAdItem binds and copies slot info without the override's lock,
                    // which is applied explicitly a few lines below.
                    super.bindAdItem(adItem)

                    // 缓存的广告在使用过过程中加锁
                    canRetry = true
                    adItem.adParam!!.setLockStatus(1)
                    errorMessage = ""
                }

            } else {
                // An ad is already bound, so even LOAD_FAILED is reported to the callback as
                // LOAD_SUCCESS.
                canRetry = true
                errorMessage = ""
            }

            AdLogger.i(
                tag,
                "${Base64Decoder.decode(byteArrayOf(), 49)}$canRetry${StringDecoder.decode(byteArrayOf(), 132)}$errorMessage"
            )
            if (canRetry) {
                callback.accept(AdStatus.LOAD_SUCCESS, errorMessage)
            } else {
                callback.accept(AdStatus.ERROR, errorMessage)
            }
        } else {
            callback.accept(status, message)
        }
    }
}
