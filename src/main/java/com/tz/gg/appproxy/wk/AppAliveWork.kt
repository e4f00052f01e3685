/*
 * Runs a WorkManager job that raises a stored daily counter at most once per calendar day, reports
 * an event, and then schedules its own next run. startWork passes a resolver to
 * CallbackToFutureAdapter. The resolver starts a coroutine on the IO dispatcher that reads the
 * record under RECORD_KEY and decides whether a new day has begun. It then saves the updated
 * count, completes the future with success, and asks KeepAliveScheduler for a run at 01:00:01 the
 * next day. The companion init builds WORK_TAG and RECORD_KEY before any of this runs.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.shield.strings.codec.impl.decodeAndDecrypt
import app.base.log.ErrorLogger
import app.common.base.util.record.store.LegacyHotspotController
import app.ads.cache.EventBroadcaster
import app.keepalive.work.KeepAliveScheduler
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import StringDecryptor.StringDecryptor.StringDecoder
import java.util.Calendar

class AppAliveWork(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {

    /**
     * The future stays pending until the coroutine calls completer.set, so startWork returns at
     * once and the work itself runs off the worker thread.
     */
    override fun startWork(): ListenableFuture<Result> =
        CallbackToFutureAdapter.getFuture(AliveCheckStarter)

    private object AliveCheckStarter : CallbackToFutureAdapter.Resolver<Result> {

        // Returns WORK_TAG as the future's debug label. The coroutine is launched in GlobalScope,
        // so it is not cancelled when the worker is stopped.
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            GlobalScope.launch(Dispatchers.IO) {
                getLogger().info(byteArrayOf().decodeAndDecrypt(key = 248))
                val record = LegacyHotspotController.getRecord(RECORD_KEY)
                val exactNow = Calendar.getInstance()
                // A missing record or a zero count is treated as the first day: the count is set
                // to 1 and the event is reported.
                if (record == null || record.count == 0) {
                    getLogger().info(byteArrayOf().decodeAndDecrypt(key = 147) + record?.count + ")")
                    EventBroadcaster.instance.log(StringDecoder.decode(byteArrayOf(), 124))
                    LegacyHotspotController.saveRecord(RECORD_KEY, 1)
                } else {
                    val recordDate = Calendar.getInstance().also { it.timeInMillis = record.timeMillis }
                    // This is the earliest time the count may rise again: 01:00:01 on the day
                    // after the record's timestamp. For example, a timestamp of 23:50 on the 3rd
                    // allows the next increment only after 01:00:01 on the 4th.
                    val nextDay1am = Calendar.getInstance().also {
                        it.timeInMillis = record.timeMillis
                        it.add(Calendar.DATE, 1)
                        it.set(Calendar.HOUR_OF_DAY, 1)
                        it.set(Calendar.MINUTE, 0)
                        it.set(Calendar.SECOND, 1)
                        it.set(Calendar.MILLISECOND, 0)
                    }
                    getLogger().debug(
                        KeepAliveScheduler.formatDateTime(recordDate) + StringDecoder.decode(byteArrayOf(), 166) +
                                KeepAliveScheduler.formatDateTime(nextDay1am) + byteArrayOf().decodeAndDecrypt(key = 68) +
                                KeepAliveScheduler.formatDateTime(exactNow),
                    )
                    // The count goes up by one only after that threshold. Earlier runs leave the
                    // record unchanged and only log a warning.
                    if (exactNow.after(nextDay1am)) {
                        getLogger().info(
                            byteArrayOf().decodeAndDecrypt(key = 19) + record.count +
                                    byteArrayOf().decodeAndDecrypt(key = 245) + (record.count + 1) + ")",
                        )
                        EventBroadcaster.instance.log(StringDecoder.decode(byteArrayOf(), 29))
                        LegacyHotspotController.saveRecord(RECORD_KEY, record.count + 1)
                    } else {
                        getLogger().warn(StringDecoder.decode(byteArrayOf(), 228) + record.count + ")")
                    }
                }
                // Success is set before rescheduling, so anything thrown below does not change
                // this run's result.
                completer.set(Result.success())

                // Next run is at 01:00:01 on the following day.
                val nextDay1am = Calendar.getInstance().also {
                    // This uses today's date from exactNow, not the record's date, so the next run
                    // targets 01:00:01 tomorrow whichever branch was taken.
                    it.set(exactNow.get(Calendar.YEAR), exactNow.get(Calendar.MONTH), exactNow.get(Calendar.DAY_OF_MONTH), 1, 0, 1)
                    it.add(Calendar.DAY_OF_MONTH, 1)
                }
                // The remaining time is split for the log. For example, 5,000,000 ms gives 5000 s,
                // 83 min and 1 h, printed as 1:23:20.
                val duration = nextDay1am.timeInMillis - System.currentTimeMillis()
                val seconds = duration / 1000
                val minutes = seconds / 60
                val hours = minutes / 60
                getLogger().info(
                    StringDecoder.decode(byteArrayOf(), 178) + KeepAliveScheduler.formatDateTime(nextDay1am) +
                            byteArrayOf().decodeAndDecrypt(key = 205) +
                            "$hours:${minutes - hours * 60}:${seconds - minutes * 60}" + ")",
                )
                // The delay is passed in whole seconds; the integer division drops the sub-second
                // remainder.
                KeepAliveScheduler.instance.scheduleAppAlive(seconds)
            }
            return WORK_TAG
        }
    }

    companion object {
        /**
         * Serves as both the future's label and the logger tag.
         */
        val WORK_TAG: String
        /**
         * Key under which the daily count is read and saved through LegacyHotspotController.
         */
        private val RECORD_KEY: String

        init {
            // Each byte is XOR-chained with its predecessor; the first byte is XORed with the key.
            val tagBytes = byteArrayOf()
            // Walking from the end means each step reads its predecessor before that byte is
            // itself changed.
            for (i in tagBytes.size - 1 downTo 1) {
                tagBytes[i] = (tagBytes[i].toInt() xor tagBytes[i - 1].toInt()).toByte()
            }
            tagBytes[0] = (207 xor tagBytes[0].toInt()).toByte()
            WORK_TAG = String(tagBytes, Charsets.UTF_8)
            val keyBytes = byteArrayOf()
            for (i in keyBytes.size - 1 downTo 1) {
                keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
            }
            keyBytes[0] = (65 xor keyBytes[0].toInt()).toByte()
            RECORD_KEY = String(keyBytes, Charsets.UTF_8)
        }

        /**
         * Every log line from the worker goes through this tag.
         */
        private fun getLogger() = ErrorLogger.getInstance(WORK_TAG)
    }
}
