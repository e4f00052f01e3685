/*
 * Sends ad load tasks from a shared request queue to one AdLoader per platform value. enqueue
 * marks a task started and drains the queue; drainQueue runs each polled task through the load
 * filters and either passes it to the loader from getOrCreateEntry or marks it LOAD_FAILED.
 */
package ad.loader

import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import ad.action.AdConfig
import ad.action.AdLogger
import ad.log.info
import ad.loader.task.AdLoadTask
import app.ad.pool.QueueHolder
import app.codec.base64.Base64Decoder
import app.text.SpanHelper

/**
 * 广告请求管理类
 */
class AdRequestManager {
    /**
     * Returns false as soon as any filter's apply is true for the task's platform, and true
     * otherwise, including for an empty filter list; only a true result leads to dispatch.
     */
    fun isUnhandled(AdLoaderWrapper: AdLoadTask): Boolean {
        val loadFilters = AdConfig.getInstance().loadFilters
        for (adLoadFilter in loadFilters) {
            val adPlatformInfo = AdLoaderWrapper.getPlatform()
            val unhandled = adLoadFilter.apply(adPlatformInfo)
            if (SpanHelper.matches(byteArrayOf(), 228, unhandled)) {
                AdLogger.info(
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 56),
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 126) + AdLoaderWrapper.getPlatform() + "]"
                )
            }
            if (unhandled) {
                return false
            }
        }
        return true
    }

    /**
     * An empty platform value gives null, and drainQueue then drops that task without dispatching
     * it or changing its status.
     */
    fun getOrCreateEntry(AdLoaderWrapper: AdLoadTask): AdLoader? {
        val key = AdLoaderWrapper.getPlatform().value
        if (key.isEmpty()) return null

        var adLoader: AdLoader?
        synchronized(this) {
            // 检查：是否已经存在这个呢？如果存在，则不在创建新的
            adLoader = entriesByKey[key]
            // Check and insert run under this object's monitor, which drainQueue also holds, so
            // one key never gets two loaders.
            if (adLoader == null) {
                adLoader = AdLoader(key)
                entriesByKey[key] = adLoader!!
            }
        }

        return adLoader
    }

    /**
     * 取出队列中的广告请求，交于加载类去请求
     */
    @Synchronized
    fun drainQueue() {
        // 加载中：直接返回
        if (processing.get()) {
            // Other threads block on the monitor, so this flag only turns back a nested call on
            // the same thread; the running loop then polls the task that call added.
            return
        }
        processing.set(true)
        while (true) {
            val poll = requestQueue.queue.poll() ?: break


            val unhandled = isUnhandled(poll)
            if (unhandled) {
                val entry = getOrCreateEntry(poll) ?: continue

                entry.adQueue.queue.add(poll)
                entry.loadAd(false)
            } else {
                poll.onStatusChanged(AdStatus.LOAD_FAILED)
            }
        }
        processing.set(false)
    }

    /**
     * 添加广告加载任务
     */
    fun enqueue(AdLoaderWrapper: AdLoadTask) {
        // Set before queuing, so LOAD_START always precedes any LOAD_FAILED from drainQueue.
        AdLoaderWrapper.onStatusChanged(AdStatus.LOAD_START)
        requestQueue.queue.add(AdLoaderWrapper)
        drainQueue()
    }

    companion object {

        fun getInstance(): AdRequestManager {
            return instance.value
        }

        init {
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 250)
        }

        @JvmField
        val instance: Lazy<AdRequestManager> =
            lazy { AdRequestManager() }
    }

    @JvmField
    val entriesByKey = ConcurrentHashMap<String, AdLoader>()
    @JvmField
    val requestQueue = QueueHolder<AdLoadTask>()
    @JvmField
    var processing = AtomicBoolean(false)
}
