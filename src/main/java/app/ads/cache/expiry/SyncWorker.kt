/*
 * Decides whether a sync step may run now, using limits from a SyncConfig and counters and
 * timestamps kept by a SyncStore. checkSync picks one of two rules from config.cachedValue: a
 * minimum gap since the last stored timestamp, or a count-range rule. checkExpired compares the
 * time since AppProxy.lastLaunchTime with timeoutSeconds. syncIfDue caps attempts per calendar day
 * using a LegacyHotspotController record, and runRetry bumps the counter stored under store.key.
 * Outside test mode the checks write counters as they run, so each call advances them.
 */
package app.ads.cache.expiry

import app.ads.cache.AppProxy
import app.auth.AuthManager
import app.base.log.ErrorLogger.ScopedLog
import app.common.base.util.record.store.LegacyHotspotController
import app.common.base.util.record.store.LegacyHotspotController.Record as CounterRecord
import app.storage5.KeyValueStore
import app.util.builders.appendDecodedInt
import app.util.builders.appendDecryptedInt
import com.shield.strings.codec.impl.decodeAndDecrypt
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import text.cipher.decryptString

class SyncWorker(
    private val config: SyncConfig,
    private val store: SyncStore,
    private val logger: ScopedLog,
) {

    /**
     * Supplies the limits SyncWorker reads on every check; SyncConfigBase derives timeoutSeconds,
     * range and cachedValue, leaving attempts and key to subclasses.
     */
    interface SyncConfig {
        val attempts: Int
        val timeoutSeconds: Long
        val range: Pair<Int, Int>
        val cachedValue: String
        val key: String
    }

    /**
     * Persistent counters behind the checks; each setter returns the value it stored, or 0 when
     * the store entry is disabled.
     */
    interface SyncStore {
        val key: String
        suspend fun getTimestamp(): Long
        suspend fun setTimestamp(value: Long): Long
        suspend fun getCount(): Int
        suspend fun saveCount(value: Int): Int
        suspend fun getFailureCount(): Int
        suspend fun setCount(value: Int): Int
    }

    abstract class SyncConfigBase : SyncConfig {

        private val cache = CachedValue()

        /**
         * Falls back to 60 when the session has no app settings or no value there.
         */
        override val timeoutSeconds: Long
            get() = AuthManager.instance.session.appSettings?.timeoutMs ?: 60

        /**
         * Needs at least two parts, or it yields (0, 0); a part that is not a number becomes 0.
         */
        override val range: Pair<Int, Int>
            get() {
                val k = key
                if (k.isEmpty()) return Pair(0, 0)
                val parts = k.split(*charArrayOf())
                return if (parts.size >= 2) {
                    Pair(parts[0].toIntOrNull() ?: 0, parts[1].toIntOrNull() ?: 0)
                } else {
                    Pair(0, 0)
                }
            }

        /**
         * Memoised per key: a key containing '#' selects one value, and a positive whole-number
         * key selects another, and both are cached. Any other key gets the default without caching
         * it.
         */
        override val cachedValue: String
            get() {
                val k = key
                // An empty key matches the initial lastKey, so it returns the initial lastValue.
                if (cache.lastKey == k) return cache.lastValue
                var value = decryptString(byteArrayOf(), 237)
                if (k.indexOf('#') != -1) {
                    value = decodeAndDecrypt(byteArrayOf(), 23)
                    cache.setKey(k)
                    cache.lastValue = value
                    return value
                }
                val intValue = k.toLongOrNull()
                if (intValue != null && intValue > 0) {
                    value = decodeAndDecrypt(byteArrayOf(), 89)
                    cache.setKey(k)
                    cache.lastValue = value
                }
                return value
            }

        private class CachedValue {
            var lastKey: String = ""
            var lastValue: String = decodeAndDecrypt(byteArrayOf(), 117)
            fun setKey(key: String) { lastKey = key }
        }
    }

    /**
     * Each counter lives in KeyValueStore under a name the subclass supplies; an empty name
     * disables that counter, so reads give 0 and writes store nothing and return 0.
     */
    abstract class SyncStoreBase : SyncStore {
        abstract val primaryKey: String
        abstract val secondaryKey: String
        abstract val storeName: String
        abstract val legacyKey: String

        override suspend fun getFailureCount(): Int {
            return if (legacyKey.isEmpty()) 0 else KeyValueStore.getInstance().getInt(legacyKey, 0)
        }

        override suspend fun setCount(value: Int): Int {
            if (legacyKey.isEmpty()) return 0
            KeyValueStore.getInstance().putInt(legacyKey, value)
            return value
        }

        override suspend fun getTimestamp(): Long {
            val k = primaryKey
            return if (k.isEmpty()) 0L else KeyValueStore.getInstance().getLong(primaryKey, 0L)
        }

        override suspend fun setTimestamp(value: Long): Long {
            val k = primaryKey
            if (k.isEmpty()) return 0
            // A non-positive value means "now", which is how syncWithTimeout resets the interval
            // with setTimestamp(0).
            val time = if (value <= 0) System.currentTimeMillis() else value
            KeyValueStore.getInstance().putLong(primaryKey, time)
            return time
        }

        override val key: String
            get() = secondaryKey

        override suspend fun getCount(): Int {
            return if (storeName.isEmpty()) 0 else KeyValueStore.getInstance().getInt(storeName, 0)
        }

        override suspend fun saveCount(value: Int): Int {
            if (storeName.isEmpty()) return 0
            KeyValueStore.getInstance().putInt(storeName, value)
            return value
        }
    }

    suspend fun checkSync(isTestMode: Boolean): Boolean {
        val value = config.cachedValue
        // The hash picks a candidate and the equals check confirms it, so another string with the
        // same hash still falls through to syncInRange.
        return when (value.hashCode()) {
            3560141 -> {
                if (value == decryptString(byteArrayOf(), 191)) syncWithTimeout(isTestMode)
                else syncInRange(isTestMode)
            }
            else -> syncInRange(isTestMode)
        }
    }

    suspend fun checkExpired(): Boolean {
        val timeoutInSeconds = config.timeoutSeconds
        if (timeoutInSeconds <= 0L) {
            logger.debug(xorDecode(byteArrayOf(), 7))
            return true
        }
        return AppProxy.lastLaunchTime.get()
            .let {
                val currentTime = System.currentTimeMillis()
                // abs keeps a clock set backwards from giving a negative age; e.g. a launch 90 500
                // ms ago gives 90 s, expired against a 60 s timeout.
                val elapsedTimeInSeconds = Math.abs(currentTime - it) / 1000L
                val expired = elapsedTimeInSeconds > timeoutInSeconds
                if (!expired) {
                    logger.debug(
                        "${decodeAndDecrypt(byteArrayOf(), 31)}$timeoutInSeconds${
                            decryptString(byteArrayOf(), 99)
                        }$elapsedTimeInSeconds")
                }
                expired
            }
    }

    suspend fun syncIfDue(): Boolean {
        val limit = config.attempts
        if (limit <= 0) return true
        val key = store.key
        if (key.isEmpty()) return true

        val member = LegacyHotspotController.getRecord(key) ?: CounterRecord(0, 0L)

        var syncDate = member.timeMillis
        // A record with no timestamp counts as zero attempts, whatever count it holds.
        var attempts = if (member.timeMillis == 0L) 0 else member.count

        // Example: with limit 3, counts 0 to 3 pass here; a count of 5 goes on to the date checks.
        if (attempts <= limit) {
            logger.info("${xorDecode(byteArrayOf(), 130)} $attempts${decodeAndDecrypt(byteArrayOf(), 60)}$limit")
            return true
        }
        // A timestamp under one second is treated as unset and allows the sync.
        if (syncDate < 1000L) return true

        val currentDate = Calendar.getInstance()
        val previousDate = Calendar.getInstance()
        currentDate.timeInMillis = System.currentTimeMillis()
        previousDate.timeInMillis = syncDate

        // A new day resets the stored counter in the background.
        if (currentDate[Calendar.DAY_OF_YEAR] != previousDate[Calendar.DAY_OF_YEAR]) {
            // Returns true at once without waiting for the reset, so a call made right after may
            // still read the old count.
            GlobalScope.launch {
                KeyValueStore.getInstance().putInt(key, 0)
                logger.info(xorDecode(byteArrayOf(), 249))
            }
            return true
        }

        logger.info("${xorDecode(byteArrayOf(), 130)} $attempts${decodeAndDecrypt(byteArrayOf(), 251)}$limit")
        // Over the limit and already synced today, so the sync is refused.
        return false
    }

    suspend fun runRetry(isTestMode: Boolean) {
        val key = store.key
        // In test mode the stored count is ignored and overwritten with 1.
        var currentCount = if (isTestMode) 0 else KeyValueStore.getInstance().getInt(key, 0)
        KeyValueStore.getInstance().putInt(key, currentCount + 1)
    }

    private suspend fun syncWithTimeout(isTestMode: Boolean): Boolean {
        // config.key is read as seconds; "30" gives 30 000 ms, and a non-numeric key gives 0, so
        // the gap check below never blocks.
        val timeoutMs = (config.key.toLongOrNull() ?: 0L) * 1000L
        var attemptCount = store.getFailureCount()
        // The failure count is raised before the gap check, so refused calls are counted too; the
        // value logged is the one read before the increment.
        if (!isTestMode) store.setCount(attemptCount + 1)

        var timestamp = store.getTimestamp()
        val elapsedMs = Math.abs(System.currentTimeMillis() - timestamp)

        if (elapsedMs < timeoutMs) {
            logger.warn("${xorDecode(byteArrayOf(), 97)}${decryptString(byteArrayOf(), 124)}$elapsedMs${
                decryptString(byteArrayOf(), 115)}$timeoutMs]")
            return false
        }

        var cachedCount = store.getCount()
        if (!isTestMode) store.saveCount(cachedCount + 1)
        // Stores the current time as the start of the next interval.
        if (!isTestMode) store.setTimestamp(0)

        val builder = StringBuilder()
        builder.append(xorDecode(byteArrayOf(), 164))
        builder.append(decodeAndDecrypt(byteArrayOf(), 88))
        builder.append(elapsedMs)
        builder.append(decryptString(byteArrayOf(), 42))
        builder.append(timeoutMs)
        appendDecodedInt(byteArrayOf(), 43, builder, attemptCount)
        logger.info(builder.append(decodeAndDecrypt(byteArrayOf(), 26)).append(cachedCount).append(']').toString())
        return true
    }

    private suspend fun syncInRange(isTestMode: Boolean): Boolean {
        val (minRange, maxRange) = config.range
        var attemptCount = store.getFailureCount()
        // Counted before the range checks, like in syncWithTimeout.
        if (!isTestMode) store.setCount(attemptCount + 1)

        var cachedCount = store.getCount()
        val builder = StringBuilder()
        builder.append(minRange)
        appendDecodedInt(byteArrayOf(), 196, builder, maxRange)
        appendDecryptedInt(byteArrayOf(), 47, builder, attemptCount)
        logger.info(builder.append(decodeAndDecrypt(byteArrayOf(), 239)).append(cachedCount).append(']').toString())

        // Refuses until the failure count read before this call reaches minRange; with minRange 2
        // the first two calls see 0 and 1 and fail.
        if (attemptCount < minRange) {
            logger.warn("${xorDecode(byteArrayOf(), 22)} $minRange:$attemptCount")
            return false
        }

        if (!isTestMode) store.saveCount(cachedCount + 1)

        // Uses the count read before saving; with maxRange 2 the counts 0 and 3 pass, while 1, 2,
        // 4 and 5 fail, so one call in every three gets through. maxRange 0 turns this check off.
        if (maxRange > 0 && cachedCount % (maxRange + 1) != 0) {
            logger.warn("${xorDecode(byteArrayOf(), 189)} $maxRange:$cachedCount")
            return false
        }

        return true
    }
}

// Undoes the chained XOR of an embedded string and reads it as UTF-8.
private fun xorDecode(bytes: ByteArray, seed: Int): String {
    // Runs from the end to the front so each byte is XORed with its neighbour's still-encoded
    // value; the argument array is changed in place.
    for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    // The first byte has no predecessor, so the seed takes its place; e.g. [a, b] with seed s
    // becomes [s xor a, b xor a].
    bytes[0] = (seed xor bytes[0].toInt()).toByte()
    return String(bytes, Charsets.UTF_8)
}
