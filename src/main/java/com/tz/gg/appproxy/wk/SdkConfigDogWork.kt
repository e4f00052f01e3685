/*
 * Acts as a WorkManager watchdog. When ProxySdk is enabled, it schedules a sync for the SDK
 * config, the proxy list or the settings if any of them is missing, and logs what it finds. The
 * check runs in a GlobalScope coroutine wrapped in a CallbackToFutureAdapter future. The
 * companion's decoded strings must exist before any logging.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.base.log.ErrorLogger as LogFactory
import com.cloud.config.client.store.SdkConfigStore
import com.google.common.util.concurrent.ListenableFuture
import com.proxy.sdk.core.ProxySdk
import com.proxy.sdk.core.store.ProxyStore
import com.proxy.sdk.core.sync.SyncScheduler
import StringDecryptor.StringDecryptor.StringDecoder
import com.strings.concat.text.decode.ConcatDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oo0o00O0.oO0oOOoO.oooOOo0

internal class SdkConfigDogWork(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    companion object {
        val logPrefix: String
        val configKey: String

        init {
            //逐字节异或还原
            val bs = byteArrayOf()
            // Walking downward means each byte is XORed with its predecessor's value before that
            // predecessor has been changed; byte 0 is handled separately.
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (226.toByte().toInt() xor bs[0].toInt()).toByte()
            logPrefix = String(bs, Charsets.UTF_8)
            // Depends on logPrefix, so it must follow the line above.
            configKey = ConcatDecoder.decode(byteArrayOf(), 201, StringBuilder(), logPrefix)
        }

        private fun getLogger(): LogFactory.ScopedLog = LogFactory.getLogger(configKey)
    }

    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        GlobalScope.launch {
            with(ProxySdk) {
                if (enabled) {
                    if (SdkConfigStore.getInstance().getConfig() == null) {
                        getLogger().warn(logPrefix + StringDecoder.decode(byteArrayOf(), 177))
                        SyncScheduler.scheduleConfigSync(0)
                    } else {
                        getLogger().info(logPrefix + oooOOo0.oo0ooO0(byteArrayOf(), 18))
                    }
                    if (ProxyStore.getProxies() == null) {
                        SyncScheduler.scheduleProxySync(3)
                        getLogger().info(oooOOo0.oo0ooO0(byteArrayOf(), 232))
                    }
                    if (getSettings() == null) {
                        SyncScheduler.scheduleSettingsSync(1)
                        getLogger().info(oooOOo0.oo0ooO0(byteArrayOf(), 24))
                    }
                }
                // Success is reported before pruning and rescheduling, so WorkManager already sees
                // this work as finished when those steps run.
                completer.set(Result.success())
                //清理已结束的任务记录
                WorkManager.getInstance(applicationContext).pruneWork()
                // Reached whether or not the SDK is enabled, so the next check is always
                // scheduled.
                SyncScheduler.scheduleNextCheck(15)
            }
        }
    }

}
