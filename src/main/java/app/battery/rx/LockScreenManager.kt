package app.battery.rx

import android.content.Context
import android.content.Intent
import app.di.AppComponentHolder
import app.auth.AuthManager
import app.auth.AppConfig
import app.cache2.KeyValueCache as RuntimeFlagStore
import com.tz.gg.zz.lock.LockScreenWatcher
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the lazily created [LockScreenWatcher], the registered broadcast callbacks
 * and the lock state queries.
 */
object LockScreenManager {

    /** Callback interface for broadcast listeners */
    interface BroadcastReceiverCallback {
        fun onBroadcast(context: Context, intent: Intent)
    }

    init {
        // the decoded value is not used
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (115 xor bs[0].toInt()).toByte()
        String(bs, Charsets.UTF_8)
    }

    val ATTEMPT_COUNT_KEY: String = run {
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (74 xor bs[0].toInt()).toByte()
        String(bs, Charsets.UTF_8)
    }

    /** Whether lock screen feature is enabled */
    var enabled = true

    val watcherLazy: Lazy<LockScreenWatcher> = lazy {
        LockScreenWatcher(AppComponentHolder.baseAppComponent.application())
    }

    val receivers = CopyOnWriteArrayList<BroadcastReceiverCallback>()

    /** Stores 0 when [screenOn] is set, otherwise the current time, in [RuntimeFlagStore]. */
    fun recordScreenEvent(screenOn: Boolean) {
        RuntimeFlagStore.getInstance().setCount(if (screenOn) 0L else System.currentTimeMillis())
    }

    /**
     * @return [Single] that always emits false
     */
    fun isLockedAsync(): Single<Boolean> {
        return Single.just(false)
    }

    /**
     * Reads the current user's config from [AuthManager].
     *
     * @return [Single] emitting true if the config's header sections add up to more than zero,
     * or failing with a [NullPointerException] when there is no config
     */
    fun fetchLockState(): Single<Boolean> {
        val config = AuthManager.session
        val source: Single<AppConfig> = if (config == null) {
            // decode the error message
            val bs = byteArrayOf()
            for (i in 22 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (225 xor bs[0].toInt()).toByte()
            Single.error(NullPointerException(String(bs, Charsets.UTF_8)))
        } else {
            Single.just(config)
        }
        return source.retry(0L)
            .map { settings -> settings.headerSections?.sumOf { it.order }?.let { it > 0 } ?: false }
    }
}
