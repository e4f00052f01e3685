/*
 * Runs a background connectivity probe as a WorkManager ListenableWorker. startWork returns a
 * future from CallbackToFutureAdapter and launches a coroutine on the IO dispatcher that opens a
 * TCP socket to port 80 of the address built from oooOOo0.oo0ooO0. The result goes into
 * UpdateScheduler.enabled, and the future completes with success on both paths.
 * UpdateScheduler.schedule is then called with 1500 after a failure, or with
 * KeepAliveScheduler.secondsDelta(60) after a success.
 */
package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import app.keepalive.work.KeepAliveScheduler
import app.base.log.ErrorLogger
import app.update.UpdateScheduler
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oo0o00O0.oO0oOOoO.oooOOo0

/**
 * 后台网络检测任务：
 * - 连接检测结果写入 UpdateScheduler.enabled；
 * - 完成任务后按相应延迟调用 UpdateScheduler.schedule。
 */
class NetworkUpdate(
    context: Context,
    params: WorkerParameters,
) : ListenableWorker(context, params) {
    companion object {
        /**
         * L is a getter with no backing field, so ErrorLogger.scope is called again on every use
         * rather than once.
         */
        private val L
            get() = ErrorLogger.scope(
                oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 242)
            )
    }

    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // use closes the socket when the block exits, including when connect throws, and
                // the block yields the connected flag.
                Socket().use { socket ->
                    socket.soTimeout = 5 * 1000
                    socket.connect(
                        InetSocketAddress(
                            oooOOo0.oo0ooO0(
                                byteArrayOf(-53, -68, -53, -27, -121, -26, -113, -21, -98, -80, -45, -68, -47),
                                188
                            ),
                            80
                        )
                    )
                    // connect either returns with a connected socket or throws, so this flag is
                    // true whenever this line is reached.
                    val connected = socket.isConnected
                    socket.close()
                    connected
                }.let {
                    L.info(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 151) + it)
                    // Any exception, such as an unreachable host, skips this assignment and lands
                    // in the catch.
                    UpdateScheduler.enabled = !(!it)
                }
            } catch (e: Exception) {
                // On failure, enabled is cleared, the work still reports success, and the next run
                // is scheduled with 1500L.
                L.error(oooOOo0.oo0ooO0(byteArrayOf(), 41))
                UpdateScheduler.enabled = false
                completer.set(Result.success())
                UpdateScheduler.schedule(1500L)
                return@launch
            }
            // On success, the future completes only after the log and flag update, and the delay
            // comes from secondsDelta(60) converted to Long.
            completer.set(Result.success())
            UpdateScheduler.schedule(KeepAliveScheduler.secondsDelta(60).toLong())
        }
        // The lambda's last expression is the value getFuture keeps as a debug tag for the future.
        oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 3)
    }
}
