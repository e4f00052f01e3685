/*
 * Gates SDK start-up on app state and records when it ran. initSdk is called either directly or
 * from initSdkCoroutine after a network-dependent delay. On the direct path it requires an
 * ExtraHeaders value and a non-negative auth refresh time. When it succeeds it stores the current
 * time, fires the pending resultCallback once and cancels the pending job. A single lazy instance
 * holds that callback and job for all callers.
 */
package app.permission.request

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.auth.AuthManager
import app.cache2.KeyValueCache
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.di.AppComponentHolder
import app.diagnostics.AppLog
import app.media.model.ResultCallback
import ad.action.ExtraHeaders
import StringDecryptor.StringDecryptor.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal class SdkInitializer private constructor() {
    /**
     * Every successful initSdk call cancels this job and clears it.
     */
    var job: Job? = null
    /**
     * One-shot: it gets true on the first successful initSdk and is then nulled, so later
     * successes don't call it again.
     */
    var resultCallback: ResultCallback<Boolean>? = null

    fun initSdk(
        context: String,
        isCoroutine: Boolean = false,
    ): Boolean {
        // isNull stays false unless both the header check and the auth refresh time check pass.
        var isNull = false
        val tag = Base64Decoder.decode(byteArrayOf(), 154)
        val builder = StringBuilder()
        SpanHelper.appendDecoded(byteArrayOf(), 186, builder, context)
        AppLog.logInfo(
            tag,
            builder.append(StringDecoder.decode(byteArrayOf(), 31)).append(isCoroutine).toString()
        )

        // The coroutine path skips both checks and always goes on to record the time and succeed.
        if (!isCoroutine) {
            val jsonValue = ExtraHeaders.instance.get().value
            if (jsonValue == null) {
                isNull = false
                AppLog.logInfo(
                    StringDecoder.decode(byteArrayOf(), 170),
                    StringDecoder.decode(byteArrayOf(), 57)
                )
            } else {
                val authRefreshSuccess = AuthManager.instance.lastRefreshTime.value
                // E.g. a refresh time of 0 or more passes, while null or -1 is logged and fails.
                isNull = if (authRefreshSuccess != null && authRefreshSuccess >= 0) {
                    true
                } else {
                    AppLog.logInfo(
                        Base64Decoder.decode(byteArrayOf(), 218),
                        Base64Decoder.decode(byteArrayOf(), 239) + authRefreshSuccess +
                                StringDecoder.decode(byteArrayOf(), 46)
                    )
                    false
                }
            }
            // Returning early leaves resultCallback and job untouched, so a later call can still
            // complete them.
            if (!isNull) {
                return false
            }
        }

        AppLog.logInfo(
            Base64Decoder.decode(byteArrayOf(), 82),
            StringDecoder.decode(byteArrayOf(), 126)
        )
        val kv = KeyValueCache.getInstance()
        val millis = System.currentTimeMillis()
        // Stores the time of the last successful init, in epoch milliseconds.
        kv.store.encode(Base64Decoder.decode(byteArrayOf(), 157), millis)

        resultCallback?.accept(true)
        resultCallback = null

        job?.cancel()
        job = null
        return true
    }

    suspend fun initSdkCoroutine(
    ) {
        // Offline this is 0, so init runs at once.
        val delayTime = computeDelayMillis()
        AppLog.logInfo(
            StringDecoder.decode(byteArrayOf(), 197),
            Base64Decoder.decode(byteArrayOf(), 157) + delayTime
        )
        delay(delayTime)
        initSdk(StringDecoder.decode(byteArrayOf(), 193), isCoroutine = true)
    }

    /**
     * Returns 0 when no cellular, Wi-Fi or Ethernet transport is found or the lookup throws.
     * Otherwise it returns 10 s if the stored launches value is below 1000, else 3 s. E.g. being
     * online with 250 launches gives 10000.
     */
    fun computeDelayMillis(): Long {
        val context = AppComponentHolder.baseAppComponent.context()
        var connected = false
        try {
            val cm = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // API 29 and above checks the active network's capabilities, while older versions use
            // the deprecated NetworkInfo.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val nw = cm.activeNetwork
                val caps = cm.getNetworkCapabilities(nw)
                connected = caps?.let {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            } else {
                @Suppress("DEPRECATION")
                connected = cm.activeNetworkInfo?.isConnected == true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!connected) return 0L
        val launches = KeyValueCache.getInstance().store.decodeLong(Base64Decoder.decode(byteArrayOf(), 123), 0L)
        return if (launches < 1000) 10000L else 3000L
    }

    companion object {
        /**
         * Built on the first access of instance; lazy's default synchronized mode yields one
         * shared object across threads.
         */
        private val logger: Lazy<SdkInitializer> =
            lazy { SdkInitializer() }

        init {
            Base64Decoder.decode(byteArrayOf(), 32)
        }

        val instance: SdkInitializer
            get() = logger.value
    }

}
