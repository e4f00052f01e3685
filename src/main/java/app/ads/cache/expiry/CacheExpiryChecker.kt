/*
 * On each load callback, launches a coroutine that lowers a stored count and a second counter kept
 * under the settings' secondary key, and logs the new count. It then moves the stored cache
 * timestamp back past the timeout, so a cache that is still fresh reads as expired. The settings
 * object and the timeout source are created lazily, on first use inside the coroutine.
 */
package app.ads.cache.expiry

import app.ads.cache.log.CacheLogger
import app.text.SpanHelper
import app.config.callback.LoadCallback
import app.storage5.KeyValueStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import app.crypto.StringDecryptor

class CacheExpiryChecker(private val cacheKey: Any) : LoadCallback {

    private val storeHolder = lazy { CacheSettings() }
    private val store: CacheSettings get() = storeHolder.value
    private val timeoutHolder = lazy { SelectionDialogFragment() }

    override fun onLoaded() {
        GlobalScope.launch {
            // 减少计数
            var currentCount = store.getCount()
            // The count is lowered only when positive, so it never goes below zero; for example, 3
            // is saved as 2 and 2 is logged.
            if (currentCount > 0) {
                store.saveCount(--currentCount)
                // 记录新的计数
                val logger = CacheLogger.instance()
                val builder = StringBuilder()
                val prefix = byteArrayOf()
                for (index in prefix.size - 1 downTo 1) {
                    prefix[index] = (prefix[index].toInt() xor prefix[index - 1].toInt()).toByte()
                }
                prefix[0] = (99 xor prefix[0].toInt()).toByte()
                builder.append(String(prefix, Charsets.UTF_8))
                SpanHelper.appendDecoded(byteArrayOf(), 194, builder, currentCount)
                logger.log(
                    builder.append(StringDecryptor.decrypt(byteArrayOf(), 248)).append(cacheKey)
                        .append(StringDecryptor.decrypt(byteArrayOf(), 34))
                        .toString()
                )
            }

            val secondaryKey = store.secondaryKey
            if (!secondaryKey.isNullOrEmpty()) {
                // A failed read counts as 0, which skips the decrement.
                val count = try {
                    KeyValueStore.getInstance().getInt(secondaryKey, 0)
                } catch (e: Exception) {
                    0
                }
                if (count > 0) {
                    KeyValueStore.getInstance().putInt(secondaryKey, count - 1)
                }
            }

            // 检查缓存是否过期
            val cacheTime = store.getTimestamp()
            // The timeout text holds seconds; empty or non-numeric text gives 0, which ends the
            // work before any backdating.
            val expireSeconds = timeoutHolder.value.timeoutText.toLongOrNull() ?: 0L
            val expireMilliseconds = expireSeconds * 1000L
            if (cacheTime <= 0 || expireMilliseconds <= 0) {
                return@launch
            }
            val current = System.currentTimeMillis()
            // Because of abs, a timestamp in the future is measured by its distance as well.
            val deltaTime = abs(current - cacheTime)
            // An entry that has already expired is left as it is.
            if (deltaTime > expireMilliseconds) {
                return@launch
            }
            // 将时间戳提前，使缓存被视为已过期
            val expiredTime = cacheTime - expireMilliseconds - 1000
            store.setTimestamp(maxOf(expiredTime, 0))
        }
    }

}
