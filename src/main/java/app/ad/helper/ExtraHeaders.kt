/*
 * Turns ad configuration into request parameters and starts a one-time background preload of ads.
 * wrapResult and loadAdConfig are independent suspend helpers: the first reads a placement id from
 * a Bundle, and the second converts the config's position list into a ParamList off the main
 * thread. startFetch is guarded by the shared started flag and by two preconditions: a successful
 * latest placement config result and a foreground activity. Once these pass, it launches a
 * main-thread coroutine that waits, gathers entries from AdCacheStore, drops those already cached
 * and enqueues load tasks on AdRequestManager.
 */
package app.ad.helper

import app.ad.base.coroutine.launchOnMain
import ad.action.AdLogger as AdLog
import app.ad.base.core.fetch.BackgroundFetchManager
import app.ad.model.AdKey
import ad.request.param.AdSlot as AdLoadTask
import ad.request.param.ParamEntry
import ad.request.param.ParamList
import ad.log.info as logInfo
import ad.log.warn as logWarn
import app.ad.session.ActivityTracker
import app.ad.loader.AdCacheStore
import app.ad.impl.sdk.loader.task.AdLoadTask as AdLoadRequest
import ad.loader.AdRequestManager
import android.os.Bundle
import com.vimedia.core.kinetic.config.ADConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object ExtraHeaders {
    /**
     * Shared by all callers of startFetch. It is set only after both preconditions pass, and
     * nothing here clears it, so every later call returns null once it is true.
     */
    @JvmField
    var started = AtomicBoolean(false)

    suspend fun wrapResult(selectionFragment: Bundle): AdKey {
        // A missing key yields an empty string rather than null, so an AdKey is always returned,
        // possibly with an empty id.
        val placementId = selectionFragment.getString(
            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 50), ""
        )
        AdLog.logInfo(
            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 169),
            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 177) + placementId
        )
        return AdKey(placementId)
    }

    suspend fun loadAdConfig(adConfig: ADConfig): ParamList {
        val positionList = adConfig.oO0oOoOo
        // Null and empty lists are both rejected before any work is dispatched to IO, so the
        // exception reaches the caller on its own context.
        if (positionList == null || positionList.isEmpty()) {
            throw NullPointerException(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 115))
        }

        return withContext(Dispatchers.IO) {
            val paList = mutableListOf<ParamEntry>()
            // Entries missing any of the three fields are skipped without a log. For example,
            // three positions where one lacks its type produce a ParamList of two, and the logged
            // count shows two.
            for (entry in positionList) {
                val typeList = entry.oO0oOoOo ?: continue
                val pt = entry.getType() ?: continue
                val nt = entry.oo0oOo ?: continue
                paList.add(ParamEntry(typeList, pt, nt))
            }
            AdLog.logInfo(
                oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 123),
                oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 7) + paList.size + "]"
            )
            ParamList(paList)
        }
    }

    /**
     * Returns null when already started or when a precondition fails. In the failure cases the
     * flag stays false, so a later call can try again.
     */
    fun startFetch(): Job? {
        // 全局只启动一次
        if (started.get()) {
            return null
        }

        // 检查最近一次配置结果是否成功
        val placementConfigModel = BackgroundFetchManager.getInstance().placementConfig
        val enable = placementConfigModel.latestResult()
        // A null latest result counts as failure, because the comparison with true fails for both
        // null and false.
        if (enable?.isSuccess() != true) {
            AdLog.logWarn(
                oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 39),
                oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.o0Oo0oO0(
                    byteArrayOf(), 164,
                    StringBuilder()
                        .append(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 0))
                        .append(enable?.isSuccess())
                )
            )
            return null
        }

        val lifecycleTracker = ActivityTracker.instance
        val hasActiveActivity = lifecycleTracker.foreground.get()
        if (!hasActiveActivity) {
            AdLog.logWarn(
                oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 67),
                oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.o0Oo0oO0(
                    byteArrayOf(), 37,
                    StringBuilder()
                        .append(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 110))
                        .append(hasActiveActivity)
                )
            )
            return null
        }

        // 设置启动标志
        started.set(true)

        // 启动协程
        return launchOnMain {
            // The load waits five seconds after launch. Cancelling the returned Job during this
            // wait stops the fetch while started stays true.
            delay(5000)

            val adCacheManager = AdCacheStore.getInstance()
            val shouldFetch = BackgroundFetchManager.getInstance().fetchEnabled

            val adLoadRequestList = if (shouldFetch) {
                val config = BackgroundFetchManager.getInstance().currentParams()
                if (config == null) {
                    AdLog.logInfo(
                        oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 163),
                        oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 233)
                    )
                    null
                } else {
                    // The LinkedHashSet drops entries that are equal to one already added, and it
                    // keeps first-appearance order across types 0, 1 and 2 in turn.
                    val requestKeys = LinkedHashSet<ParamEntry>()

                    val splashKeys = adCacheManager.collectAds(config, 0)
                    splashKeys?.let { requestKeys.addAll(it) }

                    val interstitialKeys = adCacheManager.collectAds(config, 1)
                    interstitialKeys?.let { requestKeys.addAll(it) }

                    val rewardedKeys = adCacheManager.collectAds(config, 2)
                    rewardedKeys?.let { requestKeys.addAll(it) }

                    // 过滤出需要加载的广告
                    if (requestKeys.isEmpty()) {
                        null
                    } else {
                        // Only entries without a cached ad become load requests. If every entry is
                        // already cached, the result is an empty list rather than null.
                        requestKeys.mapNotNull { entry ->
                            if (!adCacheManager.hasCachedAd(entry)) {
                                val adRequest = AdLoadTask(entry.key)
                                AdLoadRequest(adRequest, entry, null)
                            } else {
                                null
                            }
                        }
                    }
                }
            } else {
                AdLog.logInfo(
                    oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 129),
                    oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 243)
                )
                null
            }

            // The logged size is null when fetching is disabled, when params are missing or when
            // no entries were collected.
            AdLog.logInfo(
                oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 78),
                oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 61) +
                    adLoadRequestList?.size + "]"
            )
            // Requests are handed to AdRequestManager in list order, and a null list enqueues
            // nothing.
            adLoadRequestList?.forEach {
                AdRequestManager.getInstance().enqueue(it)
            }
        }
    }

}
