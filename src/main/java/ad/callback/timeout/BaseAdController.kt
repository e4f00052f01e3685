/*
 * Holds the shared lifecycle state of one ad: atomic flags for close, reward, click, error, show,
 * load and dismissal, plus the creation time used for elapsed-time logging. Every status goes
 * through dispatchStatus, which builds a StatusDispatcher and delivers it on the main thread.
 * reportStatus is an empty hook that subclasses may override.
 */
package ad.callback.timeout

import android.os.Handler
import android.os.Looper
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

/**
 *
 * @dec 广告 Controller
 */
abstract class BaseAdController : TimeoutCallback() {

    /**
     * Each instance gets its own Handler on the main looper, which dispatchStatus uses for posts
     * made from other threads.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val createdAt =  System.currentTimeMillis()

    /**
     * 是否关闭
     */
    @JvmField
    val closed = AtomicBoolean(false)

    /**
     * 是否奖励
     */
    @JvmField
    val rewarded = AtomicBoolean(false)

    /**
     * 是否点击
     */
    @JvmField
    val clicked = AtomicBoolean(false)

    /**
     * 是否错误
     */
    @JvmField
    val errored = AtomicBoolean(false)

    /**
     *  是否展示
     */
    @JvmField
    var shown = AtomicBoolean(false)

    /**
     * 是否已加载
     */
    @JvmField
    var loaded = AtomicBoolean(false)

    /**
     * 是否已获取奖励
     */
    @JvmField
    var rewardGiven = AtomicBoolean(false)

    /**
     * 是否展示已经开始
     */
    @JvmField
    var showStarted = AtomicBoolean(false)

    /**
     * 是否展示已经退出
     */
    @JvmField
    var dismissed = AtomicBoolean(false)

    companion object {
        init {
            oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 107)
        }
    }

    /**
     * On the main thread the StatusDispatcher runs at once with true. From any other thread it is
     * wrapped in CompletionNotifier and posted, so it runs later on the main thread. The message
     * defaults to empty.
     */
    fun dispatchStatus(status: AdStatus, message: String = "") {
        val notifier = StatusDispatcher(status, this, message)
        if (Looper.myLooper() == Looper.getMainLooper()) notifier.accept(true) else mainHandler.post(
            CompletionNotifier(notifier)
        )
    }

    /**
     * This uses wall-clock time, so a change to the system clock shifts the result. For example,
     * an instance created at 1000 and queried at 1250 returns 250.
     */
    fun elapsedMillis(): Long = System.currentTimeMillis() - createdAt

    open fun reportStatus(status: AdStatus, message: String) {

    }
}
