/*
 * Schedules one-time WorkManager jobs, each under its own unique name with REPLACE, so a repeat
 * call cancels any pending job of that name and restarts its delay. Each schedule method returns
 * early while disabled is set, builds its request through buildRequest, enqueues it and writes the
 * delay to the AppProxy storage log. checkAliveSt instead queries the existing unique work
 * asynchronously and lets WorkCheckTask decide, off the caller's thread, whether to enqueue. Two
 * calendar helpers format a time and compute a seconds difference.
 */
package app.keepalive.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponentHolder
import app.ads.cache.AppProxy
import app.exec.SerialExecutor
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.wk.AliveStWork
import com.tz.gg.appproxy.wk.AppAliveWork
import com.tz.gg.appproxy.wk.OlCfgUpdateWork
import com.tz.gg.appproxy.wk.SdkConfigDogWork
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork
import com.tz.gg.appproxy.wk.SdkMMCWork
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import io.reactivex.rxjava3.schedulers.Schedulers
import oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00
import oo0o00O0.oO0oOOoO.oooOOo0

object KeepAliveScheduler {
    /**
     * Returns the object itself, for callers that reach it through an instance getter.
     */
    val instance get() = this


    /**
     * A delay of zero or less enqueues the job to run as soon as its network constraint is met.
     */
    fun scheduleSdkMmc(updateAtSeconds: Long) {
        if (disabled) return
        val build = buildRequest(OneTimeWorkRequest.Builder(SdkMMCWork::class.java), updateAtSeconds).build()
        // The unique name here comes from a runtime call, not from a constant on the worker class.
        WorkManagerImpl.getInstance(getContext()).enqueueUniqueWork(oooo00.oooo00(byteArrayOf(), 238), ExistingWorkPolicy.REPLACE, build)
        AppProxy.instance.storage.log("${oooOOo0.oo0ooO0(byteArrayOf(), 57)}$updateAtSeconds${oooo00.oooo00(byteArrayOf(), 133)}")
    }

    fun scheduleAppAlive(updateAtSeconds: Long) {
        if (disabled) return
        val build = buildRequest(OneTimeWorkRequest.Builder(AppAliveWork::class.java), updateAtSeconds).build()
        WorkManagerImpl.getInstance(getContext()).enqueueUniqueWork(AppAliveWork.WORK_TAG, ExistingWorkPolicy.REPLACE, build)
        AppProxy.instance.storage.log("${oooOOo0.oo0ooO0(byteArrayOf(), 141)}$updateAtSeconds${oooo00.oooo00(byteArrayOf(), 145)}")
    }

    fun scheduleOlCfgUpdate(updateAtSeconds: Long) {
        if (disabled) return
        val build = buildRequest(OneTimeWorkRequest.Builder(OlCfgUpdateWork::class.java), updateAtSeconds).build()
        WorkManagerImpl.getInstance(getContext()).enqueueUniqueWork(OlCfgUpdateWork.configKey, ExistingWorkPolicy.REPLACE, build)
        AppProxy.instance.storage.log("${oooo00.oooo00(byteArrayOf(), 230)}$updateAtSeconds${oooOOo0.oo0ooO0(byteArrayOf(), 63)}")
    }

    fun scheduleSdkConfigDog(updateAtSeconds: Long) {
        if (disabled) return
        val build = buildRequest(OneTimeWorkRequest.Builder(SdkConfigDogWork::class.java), updateAtSeconds).build()
        WorkManagerImpl.getInstance(getContext()).enqueueUniqueWork(SdkConfigDogWork.logPrefix, ExistingWorkPolicy.REPLACE, build)
        AppProxy.instance.storage.log("${oooOOo0.oo0ooO0(byteArrayOf(), 32)}$updateAtSeconds${oooOOo0.oo0ooO0(byteArrayOf(), 147)}")
    }

    fun scheduleSdkConfigUpdate(updateAtSeconds: Long) {
        if (disabled) return
        val build = buildRequest(OneTimeWorkRequest.Builder(SdkConfigUpdateWork::class.java), updateAtSeconds).build()
        WorkManagerImpl.getInstance(getContext()).enqueueUniqueWork(SdkConfigUpdateWork.tag, ExistingWorkPolicy.REPLACE, build)
        // Unlike the other schedule methods, this one writes through info instead of log.
        AppProxy.instance.storage.info("${oooo00.oooo00(byteArrayOf(), 247)}$updateAtSeconds${oooOOo0.oo0ooO0(byteArrayOf(), 68)}")
    }

    fun checkAliveSt(updateAtSeconds: Long) {
        if (disabled) return
        val workManager = WorkManagerImpl.getInstance(getContext())
        // Returns a future immediately; nothing blocks here.
        val workInfosForUniqueWork = workManager.getWorkInfosForUniqueWork(AliveStWork.WORK_TAG)
        // The listener runs once the query completes, on an executor built over the RxJava io
        // scheduler.
        workInfosForUniqueWork.addListener(WorkCheckTask(workInfosForUniqueWork, updateAtSeconds, workManager), SerialExecutor(Schedulers.io()))
    }

    // Requires a connected network, backs off linearly from 15 s and passes a positive value on in seconds.
    fun buildRequest(
        builder: OneTimeWorkRequest.Builder,
        updateAtSeconds: Long
    ): OneTimeWorkRequest.Builder {
        // WorkCheckTask later overrides this network requirement with Constraints.NONE.
        builder.setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        val backoffCriteria = builder.setBackoffCriteria(
            BackoffPolicy.LINEAR,
            15L,
            TimeUnit.SECONDS
        )
        // For example, 30 delays the first run by 30 seconds, while 0 or -5 sets no initial delay.
        return if (updateAtSeconds > 0) {
            backoffCriteria.setInitialDelay(updateAtSeconds, TimeUnit.SECONDS)
        } else {
            backoffCriteria
        }
    }

    // Enqueues AliveStWork again unless the first known run of it is still unfinished.
    private class WorkCheckTask(
        private val future: ListenableFuture<List<WorkInfo>>,
        private val delay: Long,
        private val workManager: WorkManager
    ) : Runnable {

        override fun run() {
            // A failed or interrupted get yields null, which is then handled the same as having no
            // work.
            val workInfos = runCatching { future.get() }.getOrDefault(null)
            // Only the first WorkInfo of the unique name is examined.
            val workInfo = workInfos?.firstOrNull()
            // Finished covers succeeded, failed and cancelled, so any of them leads to a fresh
            // enqueue.
            if (workInfo == null || workInfo.state.isFinished) {
                val build = buildRequest(OneTimeWorkRequest.Builder(AliveStWork::class.java), delay)
                    .setConstraints(Constraints.NONE)
                    .build()
                workManager.enqueueUniqueWork(AliveStWork.WORK_TAG, ExistingWorkPolicy.REPLACE, build)
                AppProxy.instance.storage.log("${oooOOo0.oo0ooO0(byteArrayOf(), 117)}$delay${oooo00.oooo00(byteArrayOf(), 41)}")
            } else {
                // A pending or running job is left untouched, and only its tag is logged.
                AppProxy.instance.storage.info("${AliveStWork.WORK_TAG}${oooo00.oooo00(byteArrayOf(), 196)}")
            }
        }
    }

    /**
     * Exposed as a plain Java field. It is checked only when a schedule call starts, so a
     * WorkCheckTask already registered still enqueues.
     */
    @JvmField
    var disabled = false

    /**
     * The app component must be initialised before any schedule call, or this lookup fails.
     */
    private fun getContext(): Context = AppComponentHolder.baseAppComponent.context

    /**
     * Month is zero-based in Calendar, hence the +1, and no field is zero-padded: 9:07:03 on the
     * fifth day of the third month prints as 3-5 9:7:3.
     */
    @JvmStatic
    fun formatDateTime(calendar: Calendar): String =
        "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]} " +
            "${calendar[Calendar.HOUR_OF_DAY]}:${calendar[Calendar.MINUTE]}:${calendar[Calendar.SECOND]}"

    /**
     * Compares only against the seconds field of the current minute: target 50 at second 20 gives
     * 30, target 10 at second 40 gives 30, and equal values give a zero delta, so the target
     * itself is returned.
     */
    @JvmStatic
    fun secondsDelta(targetSeconds: Int): Int {
        val now = Calendar.getInstance()
        val delta = abs(targetSeconds - now[Calendar.SECOND])
        return if (delta > 0) delta else targetSeconds
    }
}
