/*
 * Receives broadcasts and switches on their action: for two actions it reads a positive long extra
 * and logs it, and for one of them also shows a toast built from that value; a third action is
 * ignored.
 */
package com.tz.gg.zz.adsmodule.d

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.concurrent.atomic.AtomicBoolean
import app.base.log.ErrorLogger as Logs
import app.base.log.ErrorLogger.ScopedLog as Logger
import app.codec.StringCodec
import core.feature.common.download.notify.toast.ToastAction
import app.util.cipher.StringCipher

class DownloadWatcher(context: Context? = null) : BroadcastReceiver() {

    private val appContext = context?.applicationContext
    private val started = AtomicBoolean(false)

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        when (intent.action) {
            StringCipher.decode(byteArrayOf(), 122) -> {
                val id = intent.getLongExtra(StringCodec.decode(byteArrayOf(), 171), -1)
                // The extra defaults to -1 when absent, so this check also skips missing values
                // and zero.
                if (id > 0) {
                    getDownloadManager().debug(StringCipher.decode(byteArrayOf(), 116) + id)
                    ToastAction.instance.show(ToastAction.instance.create(id))
                }
            }
            StringCodec.decode(byteArrayOf(), 168) -> {
                val id = intent.getLongExtra(StringCipher.decode(byteArrayOf(), 127), -1)
                if (id > 0) {
                    getDownloadManager().info(StringCipher.decode(byteArrayOf(), 79) + id)
                }
            }
            // Matches this action only to do nothing; actions matching no branch are likewise
            // ignored.
            StringCodec.decode(byteArrayOf(), 251) -> {
                // 不处理
            }
        }
    }

    /**
     * Despite its name this returns a scoped logger, calling Logs.create with a decoded tag on
     * each call.
     */
    fun getDownloadManager(): Logger {
        return Logs.create(StringCodec.decode(byteArrayOf(), 244))
    }
}
