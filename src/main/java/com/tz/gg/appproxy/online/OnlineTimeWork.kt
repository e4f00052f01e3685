/*
 * A WorkManager job that deletes expired entries from the shared CallbackRegistry, judged against
 * network time, and reschedules itself every 30 seconds while any entries remain. enqueue starts
 * the cycle, doWork fetches the time and calls cleanExpired, and cleanExpired schedules the next
 * run under the same unique work name.
 */
package com.tz.gg.appproxy.online

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.di.baseAppComponent
import app.base.log.ErrorLogger
import app.time.CallbackRegistry
import app.time.NetworkTimeSync
import app.util.cipher.StringCipher
import StringDecryptor.StringDecryptor.StringDecoder
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class OnlineTimeWork(
    context: Context, params: WorkerParameters
) : Worker(context, params) {

    /**
     * Exceptions are logged and swallowed, and Success is always returned, so WorkManager never
     * retries; one thrown before the re-enqueue step ends the cycle until enqueue is called again.
     */
    override fun doWork(): Result {
        try {
            cleanExpired(NetworkTimeSync.instance.getNetworkTime())
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.error(workName, "${StringDecoder.decode(byteArrayOf(), 126)}$e")
        }
        return Result.Success()
    }

    fun cleanExpired(now_ms: Long) {
        // Expired keys are gathered first and removed in a second pass, so the map is not changed
        // while its keys are being iterated.
        val remove: ArrayList<String> = ArrayList()
        val callbacks = CallbackRegistry.callbacks
        for (key in callbacks.keys) {
            val expiryCheck = callbacks.get(key)
            if (expiryCheck != null && expiryCheck.isExpired(now_ms)) {
                remove.add(key)
            }
        }
        for (key in remove) {
            CallbackRegistry.callbacks.remove(key)
        }
        // callbacks is the same map just pruned; with three entries and two expired, one remains,
        // so another run is queued.
        if (callbacks.isEmpty())
            return ErrorLogger.info(
                workName,
                StringCipher.decrypt(byteArrayOf(), 212)
            )
        // Entries are still pending, so check again in 30 seconds
        val request = OneTimeWorkRequest.Builder(OnlineTimeWork::class.java)
            .setInitialDelay(30L, TimeUnit.SECONDS)
            .build()
        WorkManager.getInstance(baseAppComponent.application)
            .enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, request)
    }

    companion object {

        /**
         * Both scheduling paths use this name with REPLACE, so at most one run stays pending.
         */
        @JvmField
        val workName = StringCipher.decrypt(byteArrayOf(), 95)

        /**
         * Calling this again before the run starts replaces the earlier request and its delay.
         */
        fun enqueue(context: Context,delaySecond: Long) {
            val request = OneTimeWorkRequest.Builder(OnlineTimeWork::class.java)
                .setInitialDelay(delaySecond, TimeUnit.SECONDS)
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, request)
        }

    }
}
