/*
 * RemoteConfig throttles ad requests per slot by comparing the current time with the timestamps of
 * two records in RecordDatabase. Each record is found by name through one of two lazily built
 * SyncWorker instances. DefaultTimeouts with StringKeys configures the primary worker, and
 * FallbackTimeouts with Tracker configures the fallback worker, drawing key names from the keyA to
 * keyI fields. ConfigFetcher and ExpiryFetcher each turn one worker's record into a timestamp for
 * checkInterval.
 */
package ads.config.remote

import ads.config.AdSlot
import app.ads.cache.expiry.SyncWorker
import app.auth.AuthManager
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import common.base.core.text.codec.ByteCipher
import app.common.db.RecordDatabase
import app.common.prefs.PrefStore
import async.awaitOrNull
import async.awaitValue
import com.tz.gg.pipe.AdsException
import StringDecryptor.StringDecryptor.StringDecoder
import kotlin.math.abs

/**
 * Rejects a request while either of two recorded timestamps lies within the configured minimum interval.
 */
object RemoteConfig {
    /**
     * Assigned in the init block below; Kotlin runs initializers in declaration order, so keyA is
     * set before keyB through keyI.
     */
    @JvmField
    val keyA: String

    init {
        val bytes = byteArrayOf()
        // The same array handed to decodeBytes is then read as UTF-8 text into keyA.
        ByteCipher.decodeBytes(bytes, 84)
        keyA = String(bytes, Charsets.UTF_8)
    }

    @JvmField
    val keyB: String = byteArrayOf().let { SpanHelper.decodeString(it, 182, it, Charsets.UTF_8) }

    @JvmField
    val keyC: String = byteArrayOf().let { SpanHelper.decodeString(it, 51, it, Charsets.UTF_8) }

    @JvmField
    val keyD: String = byteArrayOf().let { SpanHelper.decodeString(it, 162, it, Charsets.UTF_8) }

    @JvmField
    val keyE: String = byteArrayOf().let { SpanHelper.decodeString(it, 189, it, Charsets.UTF_8) }

    @JvmField
    val keyF: String = byteArrayOf().let { SpanHelper.decodeString(it, 215, it, Charsets.UTF_8) }

    @JvmField
    val keyG: String = byteArrayOf().let { SpanHelper.decodeString(it, 8, it, Charsets.UTF_8) }

    @JvmField
    val keyH: String = byteArrayOf().let { SpanHelper.decodeString(it, 51, it, Charsets.UTF_8) }

    @JvmField
    val keyI: String = byteArrayOf().let { SpanHelper.decodeString(it, 166, it, Charsets.UTF_8) }

    /**
     * Built on first access to value; in this object only ConfigFetcher.lastTime reads it.
     */
    @JvmField
    val settingsLazy: Lazy<SyncWorker> = lazy {
        SyncWorker(
            DefaultTimeouts(),
            StringKeys(),
            PrefStore.open(StringDecoder.decode(byteArrayOf(), 236))
        )
    }

    @JvmField
    val configData = ConfigFetcher()

    /**
     * Built on first access to value; in this object only ExpiryFetcher.lastTime reads it.
     */
    @JvmField
    val settingsLazyFallback: Lazy<SyncWorker> = lazy {
        SyncWorker(
            FallbackTimeouts(),
            Tracker(),
            PrefStore.open(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 162))
        )
    }

    @JvmField
    val expiryData = ExpiryFetcher()

    /**
     * Returns only when both timestamps are at least intervalMs from now. Because of abs, a future
     * timestamp counts like a past one. Example: a 120000 ms interval and a primary record stamped
     * 30000 ms ago gives 30000 < 120000, so AdsException 152 is thrown.
     */
    @Throws(AdsException::class)
    suspend fun checkInterval(slot: AdSlot) {
        // With no current auth or client this is 120 s, which is 120000 ms.
        val intervalMs = (AuthManager.current()?.client?.minIntervalSeconds ?: 120L) * 1000L

        // The primary record is checked first, so when both are recent the primary message is the
        // one thrown.
        val lastPrimary = configData.lastTime()
        if (abs(System.currentTimeMillis() - lastPrimary) < intervalMs) {
            val prefix = StringDecoder.decode(byteArrayOf(), 187) + slot +
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 224)
            // Message part stored as chained-XOR bytes
            val bytes = byteArrayOf()
            // Walks backwards so each byte is combined with a predecessor that still holds its
            // stored value.
            for (i in 29 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (241 xor bytes[0].toInt()).toByte()
            // The message is the prefix, the decoded text, a space and the interval in
            // milliseconds.
            throw AdsException(152, prefix + String(bytes, Charsets.UTF_8) + ' ' + intervalMs)
        }

        val lastFallback = expiryData.lastTime()
        // Using >= lets a gap of exactly intervalMs pass.
        if (abs(System.currentTimeMillis() - lastFallback) >= intervalMs) {
            return
        }
        val prefix = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 220) + slot +
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 167)
        // Message part stored as chained-XOR bytes
        val bytes = byteArrayOf()
        for (i in 14 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (149 xor bytes[0].toInt()).toByte()
        throw AdsException(152, prefix + String(bytes, Charsets.UTF_8) + ' ' + intervalMs)
    }

    class ConfigFetcher {
        /**
         * Waits for the write under keyE, then returns the argument itself.
         */
        suspend fun saveCount(value: Int): Int {
            awaitValue(RecordDatabase.dao().saveInt(keyE, value))
            return value
        }

        suspend fun loadCount(): Int {
            return awaitValue(RecordDatabase.dao().readInt(keyE, 0))
        }

        /**
         * Reading the worker forces its lazy creation. A missing record gives 0L, which
         * checkInterval treats as long past.
         */
        suspend fun lastTime(): Long {
            val name = settingsLazy.value.expiry.key
            val record = awaitOrNull(RecordDatabase.dao().findRecord(name))
            return record?.timestamp ?: 0L
        }
    }

    /**
     * The getter re-reads AuthManager on each access, so the expiry follows the current client and
     * falls back to 60 s.
     */
    class DefaultTimeouts : SyncWorker.SyncConfigBase() {
        override val expirySeconds: Long
            get() = AuthManager.current()?.client?.defaultExpirySeconds ?: 60L

        override val key: String
            get() = ""

        override val aheadBufSz: Int
            get() = 50
    }

    /**
     * Routes the primary worker's count, value, time and prefix keys to keyD, keyB, keyC and keyA.
     */
    class StringKeys : SyncWorker.KeyConfig() {
        override val countKey: String
            get() = keyD

        override val valueKey: String
            get() = keyB

        override val timeKey: String
            get() = keyC

        override val prefix: String
            get() = keyA
    }

    /**
     * Mirrors ConfigFetcher.lastTime but resolves the record through the fallback worker.
     */
    class ExpiryFetcher {
        suspend fun lastTime(): Long {
            val name = settingsLazyFallback.value.expiry.key
            val record = awaitOrNull(RecordDatabase.dao().findRecord(name))
            return record?.timestamp ?: 0L
        }
    }

    /**
     * Same as DefaultTimeouts except that it reads fallbackExpirySeconds.
     */
    class FallbackTimeouts : SyncWorker.SyncConfigBase() {
        override val expirySeconds: Long
            get() = AuthManager.current()?.client?.fallbackExpirySeconds ?: 60L

        override val key: String
            get() = ""

        override val aheadBufSz: Int
            get() = 50
    }

    /**
     * Routes the fallback worker's keys to keyI, keyG, keyH and keyF.
     */
    class Tracker : SyncWorker.KeyConfig() {
        override val countKey: String
            get() = keyI

        override val valueKey: String
            get() = keyG

        override val timeKey: String
            get() = keyH

        override val prefix: String
            get() = keyF
    }
}
