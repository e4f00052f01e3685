/*
 * Runs ad loading for one placement. Each loadAd call takes one pending task from adQueue. If the
 * queue is empty and the call is immediate, it may instead build a preload task from the
 * controller's config entry. A queued AdLoadTaskImpl is first served from AdCacheStore. Any other
 * task is sent to ADManager, with an AdLoadListener registered in AdLoadManager.callbacks under
 * the placement's strategy name. The shared loading flag allows only one real request at a time.
 * It is set just before the request, and the listener clears it on status ordinal 4. Every
 * finished load calls reload, which re-enters loadAd, so queued tasks are worked off one after
 * another.
 */
package ad.loader

import android.text.TextUtils
import android.util.Log

import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.jni.ADNative

import java.util.concurrent.atomic.AtomicBoolean

import app.ads.config.common.EventTracker
import ad.action.AdLogger
import ad.action.AdRegistry as HotspotController
import ad.request.param.AdSlot
import ad.request.param.ParamEntry
import ad.request.param.ParamList
import app.ad.loader.AdCacheStore
import app.ad.impl.sdk.loader.task.AdLoadTask as PreloadTask
import ad.callback.timeout.AdLoadCallback
import ad.loader.task.AdLoadTask
import ad.loader.task.AdLoadTaskImpl
import app.ad.pool.QueueHolder
import app.sdk.bridge.load.AdLoadError
import app.sdk.bridge.load.AdLoadManager
import app.util.cipher.StringCipher
import app.text.SpanHelper
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 启动加载广告逻辑
 */
class AdLoader(val placementId: String) {

    /**
     * Log prefix made of a decoded head, the placement id and a closing bracket; used by most log
     * lines of this loader.
     */
    val logTag = StringDecoder.decode(byteArrayOf(), 5) + placementId + "]"
    /**
     * Pending tasks for this placement. One is polled per loadAd call, and AdLoadTaskImpl tasks
     * are put back here when a request is already in flight.
     */
    val adQueue = QueueHolder<AdLoadTask>()
    /**
     * True from just before a request is issued until the listener reports ordinal 4. While true,
     * no second request is started.
     */
    var loading = AtomicBoolean(false)

    /**
     * Resolves at most one task per call: queued or newly built, then served from cache, deferred,
     * failed, or sent to the SDK. The immediate flag only matters when the queue is empty.
     */
    fun loadAd(immediate: Boolean) {
        EventTracker.LogHelper.info(
            AdLogger.AD,
            logTag,
            SpanHelper.wrap(
                StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), 69))
                    .append(immediate)
                    .append(StringDecoder.decode(byteArrayOf(), 43))
                    .append(adQueue.queue.size)
                    .append(StringCipher.decodeAndDecrypt(byteArrayOf(), 234)),
                placementId, ']'
            )
        )
        // poll returns null on an empty queue; that null is what allows a preload task to be built
        // below.
        var adLoadTask: AdLoadTask? = adQueue.queue.poll()
        // Building a task needs a config list, an entry for this placement and permission. Each
        // missing piece only logs and leaves the task null.
        if (adLoadTask == null && immediate) {
            val cache = AdCacheStore.getInstance()
            val key: String = placementId
            val hotspotController: HotspotController = HotspotController.getInstance()
            val paramList: ParamList? = hotspotController.paramList()
            if (paramList == null) {
                EventTracker.LogHelper.info(
                    AdLogger.AD,
                    StringDecoder.decode(byteArrayOf(), 94),
                    StringCipher.decodeAndDecrypt(byteArrayOf(), 203)
                )
            } else {
                // A null entry means the placement is absent from the config, so no task is
                // created.
                val entry: ParamEntry? = paramList.findEntry(key, 2)
                if (entry == null) {
                    EventTracker.LogHelper.info(
                        AdLogger.AD,
                        StringCipher.decodeAndDecrypt(byteArrayOf(), 251),
                        StringCipher.decodeAndDecrypt(byteArrayOf(), 129) + key
                    )
                } else {
                    // 命中任一配置集合时才创建加载任务
                    val allowed: Boolean
                    // A disabled controller or an ad already cached for the entry blocks creation.
                    // Otherwise allowed is true only if the entry's key, type or value is in one
                    // of the controller's three sets. For example, an entry whose type is in
                    // blockedTypes gets a task even if its key is in no set.
                    if (!HotspotController.getInstance().enabled) {
                        EventTracker.LogHelper.info(
                            AdLogger.AD,
                            StringCipher.decodeAndDecrypt(byteArrayOf(), 208),
                            StringDecoder.decode(byteArrayOf(), 57) + entry.value
                        )
                        allowed = false
                    } else if (cache.hasCachedAd(entry)) {
                        EventTracker.LogHelper.info(
                            AdLogger.AD,
                            StringDecoder.decode(byteArrayOf(), 104),
                            StringCipher.decodeAndDecrypt(byteArrayOf(), 230) + entry.value
                        )
                        allowed = false
                    } else {
                        allowed = HotspotController.getInstance().blockedPlacements.contains(entry.key) ||
                            HotspotController.getInstance().blockedTypes.contains(entry.type) ||
                            HotspotController.getInstance().blockedValues.contains(entry.value)
                    }
                    // The new preload task wraps a slot built from the entry key, and its third
                    // argument is null.
                    if (allowed)
                        adLoadTask = PreloadTask(
                            AdSlot(entry.key),
                            entry,
                            null
                        )
                    else
                        EventTracker.LogHelper.info(
                            AdLogger.AD,
                            StringDecoder.decode(byteArrayOf(), 73),
                            StringDecoder.decode(byteArrayOf(), 247) + key
                        )
                }
            }
        }
        // Nothing queued and nothing built: the call ends with only a log.
        if (adLoadTask == null) {
            EventTracker.LogHelper.info(
                AdLogger.AD, logTag,
                StringCipher.decodeAndDecrypt(byteArrayOf(), 138)
            )
            return
        }

        var loadNext = false
        // Only AdLoadTaskImpl can be satisfied from cache. Every other task goes straight to a
        // real request.
        if (adLoadTask !is AdLoadTaskImpl) {
            loadNext = true
            EventTracker.LogHelper.info(
                AdLogger.AD, logTag,
                StringDecoder.decode(byteArrayOf(), 213)
            )
        } else {
            // Picks a cached ad by the task's platform2. Null means the cache cannot serve it, so
            // a real request follows.
            val ad = AdCacheStore.getInstance().pickBestAd(adLoadTask.platform2)
            if (ad == null) {
                loadNext = true
                EventTracker.LogHelper.info(
                    AdLogger.AD, logTag,
                    StringCipher.decodeAndDecrypt(byteArrayOf(), 16)
                )
            } else {
                EventTracker.LogHelper.info(
                    AdLogger.AD, logTag,
                    StringCipher.decodeAndDecrypt(byteArrayOf(), 178) + ad.ecpm
                )
                // Serving from cache binds the ad and reports LOAD_SUCCESS, then LOAD_END, in that
                // order. The reload argument is true in this branch, so the next call may build a
                // preload task if the queue is empty.
                adLoadTask.bindAdItem(ad)
                adLoadTask.onStatusChanged(AdStatus.LOAD_SUCCESS)
                adLoadTask.onStatusChanged(AdStatus.LOAD_END)
                reload(adLoadTask is AdLoadTaskImpl)
                loadNext = false
            }
        }

        EventTracker.LogHelper.info(AdLogger.AD, logTag, StringDecoder.decode(byteArrayOf(), 1) + loadNext + StringCipher.decodeAndDecrypt(byteArrayOf(), 99) + loading.get())
        // loadNext is true only when no cached ad was bound.
        if (loadNext) {
            // With a request in flight, AdLoadTaskImpl tasks wait in the queue for a later reload.
            // Other tasks are ended with ERROR and dropped.
            if (loading.get()) {
                EventTracker.LogHelper.info(
                    AdLogger.AD,
                    logTag, StringCipher.decodeAndDecrypt(byteArrayOf(), 91)
                )
                if (adLoadTask is AdLoadTaskImpl)
                    adQueue.queue.add(adLoadTask)
                else adLoadTask.onStatusChanged(AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 96))
            } else {
                //真正执行load
                val slot = adLoadTask.getPlatform()

                // slot is the task's platform; its key is the id passed to the native layer and
                // ADManager.
                EventTracker.LogHelper.info(
                    AdLogger.AD,
                    logTag,
                    StringDecoder.decode(byteArrayOf(), 242) + slot
                )

                //缓存中已有该广告位时，直接按加载失败结束
                if (adLoadTask is PreloadTask) {
                    // For a preload task, if the config lists the slot's type and the cache
                    // already holds an ad for it, the task ends as LOAD_FAILED then LOAD_END and a
                    // non-immediate reload follows. The loading flag is never set on this path.
                    val value = HotspotController.getInstance().paramList()?.hasType(slot) ?: false
                    if (value && AdCacheStore.getInstance().hasCachedAd(slot)) {
                        EventTracker.LogHelper.info(
                            AdLogger.AD,
                            logTag,
                            StringCipher.decodeAndDecrypt(byteArrayOf(), 140)
                        )
                        adLoadTask.onStatusChanged(AdStatus.LOAD_FAILED, StringDecoder.decode(byteArrayOf(), 234))
                        adLoadTask.onStatusChanged(AdStatus.LOAD_END)
                        reload(false)
                        return
                    }
                }

                //调用接口
                loading.set(true)
                // Weight and priority pick the ADManager overload. Both at or below zero, such as
                // 0 and -1, use loadAD(key). Any positive value, such as weight 0 with priority 3,
                // uses the three-argument call.
                val priority = adLoadTask.getWeight()
                val typePriority = adLoadTask.getPriority()

                val builder = StringBuilder()
                SpanHelper.appendDecoded(byteArrayOf(), 141, builder, priority)
                EventTracker.LogHelper.info(
                    AdLogger.AD, logTag,
                    builder.append(StringDecoder.decode(byteArrayOf(), 58)).append(typePriority).toString()
                )

                if (priority <= 0 && typePriority <= 0) {
                    val manager = AdLoadManager.getInstance()
                    val key = slot.key
                    // The listener is built per request and carries the task, so status changes
                    // reach this task.
                    val listener: AdLoadCallback = AdLoadListener(adLoadTask)
                    // An empty strategy name means the SDK has no position for the key. The
                    // request is skipped and reported as error "-1".
                    val strategyName = ADNative.getStrategyName(key)
                    Log.i("ad-manager", " loadAD -- $strategyName")
                    val error: AdLoadError
                    if (!TextUtils.isEmpty(strategyName)) {
                        // Registered before loadAD so that callbacks arriving for this strategy
                        // name find this listener.
                        manager.callbacks.put(strategyName, listener)
                        val loadAD = ADManager.getInstance().loadAD(key)
                        Log.i("ad-manager", " loadAD --   sessionId = $loadAD")
                        // A non-negative result is a session id. The method returns with loading
                        // still true, and the listener finishes the cycle later.
                        if (loadAD >= 0) {
                            listener.onRequestStarted()
                            return
                        }
                        // Known negative codes -1 to -5 get fixed messages. Any other negative
                        // value keeps its number as the code, with empty texts.
                        error = when (loadAD) {
                            -1 -> AdLoadError("-1", "no this position", "", "")
                            -2 -> AdLoadError("-2", "ad is loading", "", "")
                            -3 -> AdLoadError("-3", "max limit", "", "")
                            -4 -> AdLoadError("-4", "can load sid is null", "", "")
                            -5 -> AdLoadError("-5", "load placement is error", "", "")
                            else -> AdLoadError(SpanHelper.concat(loadAD, ""), "", "", "")
                        }
                        Log.i(
                            "ad-manager",
                            SpanHelper.newBuilder(" loadAD --   error \uff1a ").append(error.describe()).toString()
                        )
                    } else {
                        error = AdLoadError("-1", "no this position", "", "")
                    }
                    // A failed start is reported through the same listener, as error then finish,
                    // just like an asynchronous failure.
                    listener.onLoadError(error)
                    listener.onLoadFinished()
                } else {
                    // Same flow as the branch above, but weight and priority are passed on to
                    // ADManager.
                    val manager = AdLoadManager.getInstance()
                    val key = slot.key
                    val listener: AdLoadCallback = AdLoadListener(adLoadTask)
                    val strategyName = ADNative.getStrategyName(key)
                    Log.i("ad-manager", " loadAD -- $strategyName")
                    val error: AdLoadError
                    if (!TextUtils.isEmpty(strategyName)) {
                        manager.callbacks.put(strategyName, listener)
                        val loadAD = ADManager.getInstance().loadAD(key, priority, typePriority)
                        Log.i("ad-manager", " loadAD --   sessionId = $loadAD")
                        if (loadAD >= 0) {
                            listener.onRequestStarted()
                            return
                        }
                        error = when (loadAD) {
                            -1 -> AdLoadError("-1", "no this position", "", "")
                            -2 -> AdLoadError("-2", "ad is loading", "", "")
                            -3 -> AdLoadError("-3", "max limit", "", "")
                            -4 -> AdLoadError("-4", "can load sid is null", "", "")
                            -5 -> AdLoadError("-5", "load placement is error", "", "")
                            else -> AdLoadError(SpanHelper.concat(loadAD, ""), "", "", "")
                        }
                        Log.i(
                            "ad-manager",
                            SpanHelper.newBuilder(" loadAD --   error \uff1a ").append(error.describe()).toString()
                        )
                    } else {
                        error = AdLoadError("-1", "no this position", "", "")
                    }
                    listener.onLoadError(error)
                    listener.onLoadFinished()
                }

            }

        }
    }

    /**
     * Logs, then re-enters loadAd. Callers use it after each finished or skipped load to move on
     * to the next queued task.
     */
    fun reload(immediate: Boolean) {
        EventTracker.LogHelper.info(AdLogger.AD, logTag,
                SpanHelper.wrap(
                    StringBuilder().append(StringDecoder.decode(byteArrayOf(), 39)).append(immediate).append('['),
                    placementId, ']'))
        loadAd(immediate)
    }

    /**
     * Bridges SDK status reports back to one task and drives the loader's next step from them.
     */
    inner class AdLoadListener(val ad: AdLoadTask) : AdLoadCallback(ad.getPlatform()) {

        override fun reportStatus(state: AdStatus, msg: String) {
            super.reportStatus(state, msg)
            // The task always sees the status before the loader reacts, so the status reaches the
            // task before any follow-up reload starts.
            ad.onStatusChanged(state, msg)
            // 按 AdStatus 的序号分支
            when (state.ordinal) {
                // Ordinal 3 for a preload task triggers a non-immediate reload while loading is
                // still true. A queued AdLoadTaskImpl can then still be served from cache;
                // otherwise it is put back in the queue.
                3 -> {
                    if (ad is PreloadTask) {
                        reload(false)
                    }
                }
                4 -> {
                    // Ordinal 4 ends the request: loading is cleared and the listener is
                    // unregistered by mapping its strategy name to null.
                    loading.set(false)
                    val manager = AdLoadManager.getInstance()
                    val key = ad.getPlatform().key
                    val strategyName = ADNative.getStrategyName(key)
                    if (!TextUtils.isEmpty(strategyName)) {
                        manager.callbacks.put(strategyName, null)
                    }
                    // The next load is immediate only when the inherited loaded flag is set and
                    // the task is an AdLoadTaskImpl.
                    reload(loaded.get() && ad is AdLoadTaskImpl)
                }
            }
        }

    }

}
