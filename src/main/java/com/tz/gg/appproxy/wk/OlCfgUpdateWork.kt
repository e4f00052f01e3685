/*
 * Runs as a WorkManager worker that decides whether the online auth data is due for a refresh and,
 * if it is, calls AuthManager.instance.update(false). startWork passes UpdateResolver to
 * CallbackToFutureAdapter, and the resolver does the real work on an IO coroutine. That coroutine
 * reads the stored update time, the stored response status and whether a session exists, picks an
 * interval rule and logs through a scoped ErrorLogger. It then completes the future with success
 * and schedules the next run.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.ads.cache.AppProxy
import app.auth.AuthManager
import app.auth.OnlinePersistence
import app.keepalive.work.KeepAliveScheduler
import com.google.common.util.concurrent.ListenableFuture
import app.base.log.ErrorLogger
import app.codec.StringCodec
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 定时任务:
 * 1. 状态与指定值一致时，最快4小时更新一次
 * 2. 状态不一致，并且已有会话数据时，最快1小时更新一次
 * 3. 状态不一致，并且没有会话数据时，每次唤醒均更新
 */
class OlCfgUpdateWork(
    context: Context, workerParams: WorkerParameters
) : ListenableWorker(context, workerParams) {

    /**
     * WorkManager waits on the returned future, which UpdateResolver's coroutine finishes through
     * completer.set rather than through this method returning.
     */
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(
            UpdateResolver)
    }

    companion object {
        // 解码内联混淆字符串
        val configKey = run {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 197).toByte()
            String(bytes)
        }

        /**
         * Scope name for the logger: configKey appended to a prefix from StringDecoder.decode.
         */
        private val fullCacheKey: String = StringDecoder.decode(byteArrayOf(), 95) + configKey

        /**
         * The getter calls ErrorLogger.scope again on every access instead of keeping one scope.
         */
        private val store: ErrorLogger.ScopedLog
            get() = ErrorLogger.scope(fullCacheKey)

        /**
         * 3,600,000 ms, used when the status differs and a session exists.
         */
        private val minIntervalMillis = TimeUnit.MINUTES.toMillis(60)

        /**
         * 14,400,000 ms, used when the status matches the expected value.
         */
        private val maxIntervalMillis = TimeUnit.HOURS.toMillis(4)
    }

    object UpdateResolver : Resolver<Result> {
        /**
         * Returns at once; CallbackToFutureAdapter uses the returned object only as a label in the
         * future's toString.
         */
        override fun attachCompleter(completer: Completer<Result>): Any {
            // Nothing here cancels this GlobalScope coroutine if the future is cancelled.
            GlobalScope.launch(Dispatchers.IO) {
                // 解码内联混淆字符串
                store.info(run {
                    val bytes = byteArrayOf()
                    for (i in 16 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 235).toByte()
                    String(bytes)
                })
                // Before init has started, the check is skipped entirely, but the run still
                // succeeds and reschedules.
                if (AppProxy.initStarted) {
                    val updateTime = OnlinePersistence.getUpdateTime()
                    // abs makes a stored time later than now count as elapsed too, e.g. a time 10
                    // minutes ahead gives 600,000 ms.
                    val intervalUntilUpdateMs = abs(
                        System.currentTimeMillis() - updateTime)
                    // A status equal to the decoded value takes the 4-hour rule; any other status
                    // goes to the else branch.
                    val shouldUpdate: Boolean = when (OnlinePersistence.getRespStatus()) {
                        StringCodec.decode(byteArrayOf(), 220) -> {
                            // For example, 3 hours elapsed is 10,800,000 ms, below 14,400,000, so
                            // it warns and skips.
                            if (intervalUntilUpdateMs >= maxIntervalMillis) {
                                true
                            } else {
                                store.warn(StringDecoder.decode(byteArrayOf(), 46) + intervalUntilUpdateMs +
                                        StringCodec.decode(byteArrayOf(), 102) + maxIntervalMillis + ")")
                                false
                            }
                        }
                        else -> {
                            // Without a session, every run updates whatever the elapsed time.
                            if (AuthManager.instance.session == null) {
                                true
                            } else {
                                // For example, 45 minutes is 2,700,000 ms, below 3,600,000, so it
                                // warns and skips.
                                if (intervalUntilUpdateMs >= minIntervalMillis) {
                                    true
                                } else {
                                    // 解码内联混淆字符串
                                    val part = run {
                                        val bytes = byteArrayOf()
                                        for (i in 7 downTo 1) {
                                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                                        }
                                        bytes[0] = (bytes[0].toInt() xor 41).toByte()
                                        String(bytes)
                                    }
                                    store.warn(StringCodec.decode(byteArrayOf(), 121) + part + StringCodec.decode(byteArrayOf(), 172) + intervalUntilUpdateMs + StringCodec.decode(byteArrayOf(), 8) + minIntervalMillis + ")")
                                    false
                                }
                            }
                        }
                    }
                    if (shouldUpdate) {
                        // 解码内联混淆字符串
                        store.warn(run {
                            val bytes = byteArrayOf()
                            for (i in 11 downTo 1) {
                                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            }
                            bytes[0] = (bytes[0].toInt() xor 91).toByte()
                            String(bytes)
                        })
                        AuthManager.instance.update(false)
                    }
                }
                // Success is reported whether or not an update was triggered.
                completer.set(Result.success())
                // Runs after every completion, skipped checks included, passing 60 * 60 * 2 = 7200
                // in the unit scheduleOlCfgUpdate expects.
                KeepAliveScheduler.instance.scheduleOlCfgUpdate(60 * 60 * 2L)
            }
            return configKey
        }
    }
}
