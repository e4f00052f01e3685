/*
 * A BaseAdLoadTask for one slot and request entry: load starts a timer and enqueues the task with
 * AdRequestManager, and reportStatus turns status changes into callback entries. At load end the
 * task falls back to a cached ad, logs the outcome and releases itself.
 */
package app.ad.impl.sdk.loader.task

import com.vellafen.apiimpl.ad.entity.AdStatus

import ad.action.AdLogger
import app.ad.model.AdEntry
import ad.request.param.AdSlot
import ad.request.param.ParamEntry
import ad.log.info
import app.media.model.ResultCallback
import ad.loader.task.BaseAdLoadTask
import ad.loader.AdRequestManager
import app.ad.loader.AdCacheStore
import oo0o00O0.oO0oOOoO.oooOOo0

class AdLoadTask(
    val config: AdSlot,
    val request: ParamEntry,
    val callback: ResultCallback<AdEntry<AdSlot>>?
) : BaseAdLoadTask(config, request) {
    val logTag2 = "${oooOOo0.oo0ooO0(byteArrayOf(), 28)}${request.key}]"

    override fun release() {
        super.release()
    }

    override fun getPlatformInfo() = request
    override fun load() {
        // 60000 ms is one minute; the timer is started before the task is queued.
        startTimer(60000L)
        AdRequestManager.getInstance().enqueue(this)
    }

    /**
     * Priority is the slot's retry count.
     */
    override fun getPriority() = config.retryCount
    override fun getWeight() = config.weight
    override fun getSlotConfig() = config
    override fun reportStatus(status: AdStatus, message: String) {
        // The branches match on ordinal, so reordering AdStatus constants changes which branch
        // runs.
        when (status.ordinal) {
            4 -> {
                // Load finished: fall back to a cached ad when none is bound yet
                var set = ""
                var loaded = true

                // A bound ad is kept and loaded stays true; only an unbound task consults the
                // cache.
                if (adItem == null){
                    val adItem = AdCacheStore.getInstance().pickBestAd(request)
                    if (adItem != null){
                        bindAdItem(adItem)
                    }else{
                        // set stays empty when an ad is found; here it becomes the message of the
                        // callback entry.
                        set = "${oooOOo0.oo0ooO0(byteArrayOf(), 11)}${request.key}]"
                        loaded = false
                    }
                }

                AdLogger
                    .info(
                        logTag2,
                        oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.ooO00oO0(
                            byteArrayOf(), 66,
                            StringBuilder()
                                .append(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 186))
                                .append(loaded),
                            set
                        )
                    )


                // The entry carries set, not the incoming message; if LOAD_END has no API status,
                // no callback is made.
                AdStatus.LOAD_END.toApiStatus()?.let {
                    callback?.accept(
                        AdEntry(
                            config, it, set
                        )
                    )
                }
                super.release()
                // Returns so the generic path below does not forward the status a second time.
                return
            }

            // These statuses release the task but still fall through to the callback below.
            8, 9, 10, 11 -> {
                super.release()
            }

            else -> {}
        }
        val status = status.toApiStatus()
        // Statuses without an API mapping are not forwarded.
        if (status != null) {
            callback?.accept(AdEntry(config, status, message))
        }
    }

}
