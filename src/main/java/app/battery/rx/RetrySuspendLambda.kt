package app.battery.rx

import com.base.storage.core.kv.store.KvStoreProvider as KeyValueCache
import kotlinx.coroutines.rx3.await

/** Increments the stored attempt count, counting from zero when [resetAttempts] is set. */
internal suspend fun retry(resetAttempts: Boolean) {
    val currentAttempts = if (resetAttempts) {
        0
    } else {
        KeyValueCache.store().getInt(LockScreenManager.ATTEMPT_COUNT_KEY, 0).await()
    }
    KeyValueCache.store().putInt(LockScreenManager.ATTEMPT_COUNT_KEY, currentAttempts + 1).await()
    return Unit
}
