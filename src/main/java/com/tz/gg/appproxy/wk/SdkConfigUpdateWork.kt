/*
 * Clears cached app info, then waits for the SDK config state to settle and schedules the next run
 * of itself. When AppProxy is initialized, startWork resets that state right away. It then
 * launches a coroutine that sleeps, polls appCfgState and completes the future from inside that
 * coroutine. The poll result picks the interval passed to KeepAliveScheduler: 3600 on success,
 * otherwise 15 or 1800, depending on whether ExtraHeaders has a key.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import StringDecryptor.StringDecryptor.StringDecoder
import app.base.log.ErrorLogger
import com.google.common.util.concurrent.ListenableFuture
import com.network.http.header.extra.ExtraHeaders
import app.ads.cache.AppProxy
import app.keepalive.work.KeepAliveScheduler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class SdkConfigUpdateWork constructor(context: Context, parameters: WorkerParameters) :
        ListenableWorker(context, parameters) {
    override fun startWork(): ListenableFuture<Result> {
        // The future is completed only by the it.set calls inside the launched coroutine, so the
        // work stays pending through the whole wait and poll.
        return CallbackToFutureAdapter.getFuture {
            if (AppProxy.initialized) {
                val storage = AppProxy.instance.storage
                storage.info(unchain(byteArrayOf(), 186))
                AppProxy.appInfo.reset()
            }

            GlobalScope.launch {
                var tries = 10
                val initial = 1000L
                // Waits 10000 ms here, then another 1000 ms before the first poll, so the first
                // read of the state comes 11000 ms after start.
                delay(initial * 10)

                var result = -1
                delay(initial)

                // Poll the config state once per interval until it settles or the tries run out
                scoped@ while (isActive && !isStopped) {
                    val value = AppProxy.instance.appCfgState
                	if(value.isFailure) {
                	    result = 1
                    } else if(value.isSuccess)  {
                	    result = 0;
                    } else {
                	    result = -1;
                    }
                    // With tries at 10, the state is read at most 10 times. The tenth pending read
                    // drops tries to 0 and ends the loop, so the tries value logged below is 0
                    // when the state never settled.
                    if(result == -1 && --tries> 0) {
                        delay(initial)
                    } else {
                        break@scoped
                    }
                }

                scopedLog.info("${StringDecoder.decode(byteArrayOf(), 41)}$tries")
                // A loop left because the coroutine was cancelled or the work was stopped keeps
                // result at -1, so it takes the backoff branch.
                if (result == 0) {
                    it.set(Result.success())
                    scopedLog.info(unchain(byteArrayOf(), 70))
                    KeepAliveScheduler.instance.scheduleSdkConfigUpdate(3600)
                } else {
                    // Success is reported here too, so any retry comes only from the shorter
                    // rescheduling below and not from WorkManager.
                    it.set(Result.success())
                    scopedLog.warn("${unchain(byteArrayOf(), 219)}${StringDecoder.decode(byteArrayOf(), 208)}$result)")
                    val backoff = if (ExtraHeaders.get().key == null) 15L else 1800L;
                    KeepAliveScheduler.instance.scheduleSdkConfigUpdate(backoff)
                }
            }
        }
    }

    override fun onStopped() {
    }

    companion object {
        val tag = unchain(byteArrayOf(), 153)
        val workName = StringDecoder.decode(byteArrayOf(), 161) + tag
        /**
         * Each access asks ErrorLogger for a new scoped logger built from workName.
         */
        val scopedLog inline get() = ErrorLogger.scopedLog(workName)

        /** Undoes the chained XOR of [bytes] in place, with [key] applied to the first byte, and reads them as UTF-8. */
        fun unchain(bytes: ByteArray, key: Int): String {
            // Runs from the last index down, so each byte is XORed with its neighbour before that
            // neighbour is itself decoded.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor key).toByte()
            return String(bytes, Charsets.UTF_8)
        }
    }
}
