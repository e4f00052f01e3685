package app.ads.loader2

import Ooooo.oooo00.oooo00.ooO000o0.o00OoO0
import Ooooo.oooo00.oooo00.oo0oOo.oOo000o
import app.ads.cache.AppProxy
import app.ads.cache.expiry.SyncWorker
import app.ads.logging.AdsLog
import app.auth.AuthManager
import app.shared.base.text.codec.TextCodec
import app.text.codec.bytes.core.ByteStrings
import app.text.SpanHelper
import kotlin.math.abs

/**
 * Decides whether the cache is stale.
 *
 * - No positive interval from the current session → always stale.
 * - Otherwise the seconds elapsed since the stored timestamp are compared
 *   with that interval.
 */
object CacheFreshness {

    val decodedText: String
    val spanText: String
    val generatedText: String
    val otherSpanText: String

    init {
        val bytes = byteArrayOf()
        TextCodec.decodeInPlace(bytes, 143)
        val charset = Charsets.UTF_8
        decodedText = String(bytes, charset)
        val bytes2 = byteArrayOf()
        spanText = SpanHelper.decode(bytes2, 206, bytes2, charset)
        generatedText = TextCodec.generate()
        val bytes3 = byteArrayOf()
        otherSpanText = SpanHelper.decode(bytes3, 219, bytes3, charset)
    }

    val lazyFactory: SyncWorker by lazy {
        val config = CacheSettings()
        val configManager = DownloadConfig()
        SyncWorker(
            config,
            configManager,
            AdsLog.logger,
        )
    }

    /**
     * Returns `true` if the cache should be refreshed.
     *
     * - No positive interval in the session → `true`
     * - Seconds elapsed since the stored timestamp exceed the interval → `true`
     * - Otherwise → `false`
     */
    suspend fun shouldRefresh(): Boolean {
        val intervalMs = AuthManager
            .instance
            .session
            ?.settings()
            ?.intervalMs ?: -1L

        if (intervalMs <= 0) {
            val logger = AdsLog.logger
            // each byte is XOR-chained with the one before it, undone back to front
            val bytes = byteArrayOf()
            for (i in 22 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (119 xor bytes[0].toInt()).toByte()
            logger.log(String(bytes, Charsets.UTF_8))
            return true
        }

        return AppProxy.lastLaunchTime()
            .OooO0oo(ExpiryCheck<Long, Boolean>(intervalMs))
            .ooO000o0(true)
            .o00OoO0()
    }

    class ExpiryCheck<T, R>(
        val intervalMs: Long,
    ) : oOo000o<Long, Boolean> {
        override fun apply(timestamp: Long): Boolean {
            val now = System.currentTimeMillis()
            val elapsed = abs(now - timestamp) / 1000L
            val stale = elapsed > intervalMs / 1000L
            if (!stale) {
                val logger = AdsLog.logger
                // each byte is XOR-chained with the one before it, undone back to front
                val bytes = byteArrayOf()
                for (i in 9 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 227).toByte()
                logger.log(
                    "${String(bytes, Charsets.UTF_8)}${ByteStrings.decode(byteArrayOf(), 219)}$intervalMs" +
                        "${ByteStrings.decode(byteArrayOf(), 61)}$elapsed]"
                )
            }
            return stale
        }
    }

    /**
     * Returns `true` if [SyncWorker] does not report the cache as stale.
     */
    suspend fun isFresh(): Boolean = !lazyFactory.isStale()

}
