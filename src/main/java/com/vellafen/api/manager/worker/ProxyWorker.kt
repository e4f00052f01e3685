/*
 * Runs a repeating background check for each StateFlags subclass as a chain of delayed one-time
 * WorkManager jobs. schedule enqueues a job named after the class, puts the class name in its
 * input data and delays its start, and cancelWorker cancels that job by the same name. When the
 * job runs, doWork rebuilds the checker by reflection, awaits its state, stores the result through
 * setEnabled and returns Success or Failure. Its finally block enqueues the next job while the
 * checker reports enabled, so the chain continues until that is false or the work is cancelled.
 */
package com.vellafen.api.manager.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import app.util.cipher.StringCipher
import app.base.log.ErrorLogger as DefaultLogger
import app.net.api.flags.StateFlags
import app.storage2.AppContextHolder
import app.base.log.ErrorLogger as AppLogger
import StringDecryptor.StringDecryptor.StringDecoder
import java.util.concurrent.TimeUnit

class ProxyWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    companion object {
        // Runs both string decoders once when the class is loaded.
        init {
            StringDecoder.decode(byteArrayOf(), 114)
            StringCipher.decode(byteArrayOf(), 32)
        }

        /**
         * The fully qualified class name is the unique work name, so REPLACE drops any pending
         * request for the same class, e.g. schedule(X, 5000) then schedule(X, 1000) leaves only
         * the 1000 ms request; other classes keep separate chains.
         */
        fun <T : StateFlags> schedule(c: Class<T>, ms: Long) {
            val constraints = Constraints.Builder().build()
            val cn = c.name
            DefaultLogger.log(StringCipher.decode(byteArrayOf(), 68),
                StringDecoder.decode(byteArrayOf(), 46) + cn + StringCipher.decode(byteArrayOf(), 86) + ms)
            // The class name is the only input data, and doWork creates the checker from it by
            // reflection.
            val data = Data(hashMapOf(Pair(StringCipher.decode(byteArrayOf(), 83), cn)))
            Data.toByteArrayInternal(data)
            val work = OneTimeWorkRequest.Builder(ProxyWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(ms, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL, 10000,
                    TimeUnit.SECONDS
                )
                .setInputData(data)
                .build()
            val instance = WorkManagerImpl.getInstance(AppContextHolder.application)
            instance.enqueueUniqueWork(cn,
                ExistingWorkPolicy.REPLACE, work)
        }
        /**
         * Uses the same class-name key as schedule, so it cancels whichever request for that class
         * is pending.
         */
        fun <T : StateFlags> cancelWorker(cls: Class<T>) {
            val cn = cls.name
            DefaultLogger.log(StringCipher.decode(byteArrayOf(), 245),
                StringDecoder.decode(byteArrayOf(), 143) + cn)
            WorkManagerImpl.getInstance(AppContextHolder.application)
                .cancelUniqueWork(cn)
        }
    }

    // Loads the checker class named in the input data, runs it, and reschedules it while it stays enabled.
    override suspend fun doWork(): Result {
        // Declared outside try so finally can read it; it is still null on every early return, so
        // those paths never reschedule.
        var cls: StateFlags? = null
        return try {
            val cn = inputData.getString(StringDecoder.decode(byteArrayOf(), 91))
            if (cn.isNullOrEmpty()) {
                DefaultLogger.log(StringDecoder.decode(byteArrayOf(), 70),
                    StringDecoder.decode(byteArrayOf(), 3))
                return Result.Failure()
            }
            val baseClass = StateFlags::class.java
            // An unknown name throws here, and a class without an accessible no-arg constructor
            // throws at newInstance; both end in the catch below as Failure.
            val checkClass = Class.forName(cn)
            if (baseClass.isAssignableFrom(checkClass)) {
                cls = checkClass.newInstance() as? StateFlags
            } else {
                AppLogger.log(StringCipher.decode(byteArrayOf(), 188),
                    StringDecoder.decode(byteArrayOf(), 21) + checkClass + StringDecoder.decode(byteArrayOf(), 246))
                return Result.Failure()
            }
            if (cls == null) {
                DefaultLogger.log(StringCipher.decode(byteArrayOf(), 83),
                    StringCipher.decode(byteArrayOf(), 57))
                return Result.Failure()
            }
            // This suspends until the checker answers, and the boolean becomes both the stored
            // enabled flag and the job result.
            val isOnline = cls.awaitState()
            AppLogger.log(StringDecoder.decode(byteArrayOf(), 125),
                StringDecoder.decode(byteArrayOf(), 96) + isOnline)
            cls.setEnabled(isOnline)
            return if (isOnline) Result.Success() else Result.Failure()
        } catch (err: Throwable) {
            err.printStackTrace()
            return Result.Failure()
        } finally {
            // Runs after every return and after the catch, so a checker whose awaitState threw is
            // still rescheduled if isEnabled returns true.
            if (null != cls && cls!!.isEnabled()) {
                val timeSeat = cls!!.levelFor(true)
                val timeGap = cls!!.durationFor(timeSeat)
                // The next delay is durationFor(levelFor(true)) plus 1 ms, e.g. 60000 gives 60001
                // ms and 0 gives 1 ms.
                schedule(cls!!.javaClass, timeGap + 1)
            }
        }
    }
}
