/*
 * Refreshes AppProxy app info in the background and reschedules itself with a jittered interval.
 * startWork hands the shared Starter resolver to CallbackToFutureAdapter. Starter's coroutine
 * logs, updates app info only when AppProxy is initialized, completes the future and then books
 * the next run through KeepAliveScheduler.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import StringDecryptor.StringDecryptor.StringDecoder
import app.codec.base64.Base64Decoder
import app.base.log.ErrorLogger
import com.google.common.util.concurrent.ListenableFuture
import app.ads.cache.AppProxy
import app.keepalive.work.KeepAliveScheduler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

internal class SdkMMCWork constructor(context: Context, parameters: WorkerParameters) :
        ListenableWorker(context, parameters) {
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(Starter)
    }

    private object Starter : CallbackToFutureAdapter.Resolver<Result> {
        /**
         * CallbackToFutureAdapter keeps the returned Job only as the future's debug tag; the
         * future itself is completed by it.set below.
         */
        override fun attachCompleter(it: CallbackToFutureAdapter.Completer<Result>): Any? {
            return GlobalScope.launch {
                ErrorLogger.scopedLog(Base64Decoder.decode(byteArrayOf(), 26))
                        .info(Base64Decoder.decode(byteArrayOf(), 81))
                if (AppProxy.initialized) {
                    AppProxy.appInfo.update()
                }
                // Success is set before rescheduling, including when AppProxy is not initialized
                // and nothing was updated.
                it.set(Result.success())
                // Next run after 1800 plus a random jitter of 0..14
                val delay = (Math.random() * 14).roundToLong() + 1800L
                // The rounded jitter keeps the value between 1800 and 1814; for example, a random
                // value of 0.5 gives 0.5 * 14 = 7, so the delay is 1807.
                KeepAliveScheduler.instance.scheduleSdkMmc(delay)
            }
        }
    }

    private companion object {
        val tag = StringDecoder.decode(byteArrayOf(), 183)
        val workName = Base64Decoder.decode(byteArrayOf(), 93)
    }
}
