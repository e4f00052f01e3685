/*
 * Loads content-feed ads for one slot and matches SDK callbacks to waiting requests in first-in,
 * first-out order. Each onAdLoaded or onAdError callback removes the oldest AdLoadRequest from
 * pendingRequests and completes or fails its subscriber. The NativeCPUManager is created lazily on
 * first access to manager, with the shared adListener and both permission settings applied.
 */
package app.ad.cpu.impl.loader

import Ooooo.oooo00.oooo00.oO0oOoOo.o00OoO0_2
import Ooooo.oooo00.oooo00.oO0oOoOo.oOO00O0O_2
import Ooooo.oooo00.oooo00.oooo00.oO0oOoOo
import android.content.Context
import app.base.common.util.log.tree.ErrorLogger
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.tz.gg.zz.nfs.baidu.api.BaiduAdException
import java.util.LinkedList
import StringDecryptor.StringDecryptor.StringDecoder

class CpuAdLoader(private val context: Context, private val slotId: String) {

    private val logger get() = ErrorLogger.scope(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 234))
    val pendingRequests = LinkedList<AdLoadRequest>()
    /**
     * adListener is initialised further down, so manager must not be touched before construction
     * finishes. Otherwise the SDK would receive a null listener.
     */
    private val managerLazy = lazy {
        NativeCPUManager(context, slotId, adListener).apply {
            MobadsPermissionSettings.setPermissionReadDeviceID(true)
            MobadsPermissionSettings.setPermissionAppList(true)
        }
    }

    val manager: NativeCPUManager by managerLazy
    var pageIndex = 1
    var fontSize = CpuLpFontSize.EXTRA_LARGE

    init {
        logger.info("${StringDecoder.decode(byteArrayOf(), 173)}$slotId)")
    }

    private val adListener = object : NativeCPUManager.CPUAdListener {

        // Logs a message built from reason, code and slotId, then fails only the oldest waiting
        // request. Any other requests stay queued for later callbacks.
        override fun onAdError(reason: String, code: Int) {
            val message = buildString {
                SpanHelper.appendDecodedText(byteArrayOf(), 197, this, reason)
                SpanHelper.appendDecodedNumber(byteArrayOf(-51, -19), 225, this, code)
                append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 208)).append(slotId)
            }
            logger.error(message)
            pollRequest()?.fail(BaiduAdException(message))
        }

        override fun onAdLoaded(ads: List<IBasicCPUData>) {
            logger.warn("${StringDecoder.decode(byteArrayOf(), 204)}${ads.size}")
            // An empty result still reaches the subscriber as onNext with an empty list, followed
            // by onComplete. If no request is waiting, the ads are dropped.
            if (ads.isEmpty()) pollRequest()?.deliver(emptyList()) else pollRequest()?.deliver(ads)
        }

        override fun onDisLikeAdClick(p0: Int, p1: String) {
            logger.info(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 112))
        }

        override fun onExitLp() {
            logger.info(StringDecoder.decode(byteArrayOf(), 59))
        }

        override fun onVideoDownloadSuccess() {}

        override fun onLpCustomEventCallBack(p0: HashMap<String, Any>?) {
            logger.info(StringDecoder.decode(byteArrayOf(), 56))
        }

        override fun onVideoDownloadFailed() {
            logger.error(StringDecoder.decode(byteArrayOf(), 96))
        }
    }

    // Takes the oldest waiting request, if any, to receive the next SDK callback.
    private fun pollRequest(): AdLoadRequest? {
        // The poll runs under the queue's own lock because LinkedList is not thread-safe. Code
        // that adds to pendingRequests needs the same lock. An empty queue, or any exception from
        // poll, gives null.
        val request = synchronized(pendingRequests) {
            try { pendingRequests.poll() } catch (e: Exception) { null }
        }
        if (request == null) {
            logger.debug(StringDecoder.decode(byteArrayOf(), 48))
        }
        return request
    }

    /**
     * A single-result source. Subscribing stores the newest subscription, and deliver or fail push
     * the outcome to that subscription only. A result that arrives before anyone subscribes is
     * lost.
     */
    class AdLoadRequest : o00OoO0_2<List<IBasicCPUData>>() {
        var subscription: AdSubscription? = null

        override fun o00OoO0(downstream: oOO00O0O_2<in List<IBasicCPUData>>) {
            val new = AdSubscription(downstream)
            downstream.onSubscribe(new)
            subscription = new
        }

        inner class AdSubscription(val downstream: oOO00O0O_2<in List<IBasicCPUData>>) : oO0oOoOo(), Runnable {
            override fun oooo00() {}
            override fun run() {}
        }

        fun deliver(ads: List<IBasicCPUData>) {
            subscription?.let {
                // A disposed subscription receives no events.
                if (!it.isDisposed) {
                    it.downstream.onNext(ads)
                    it.downstream.onComplete()
                }
            }
        }

        /**
         * Sends only onError, which ends the stream without onComplete.
         */
        fun fail(error: Throwable) {
            subscription?.let {
                if (!it.isDisposed) {
                    it.downstream.onError(error)
                }
            }
        }
    }
}
