/*
 * Hooks app startup into the IAppCallback lifecycle. Only onCreate does work: it registers an
 * activity lifecycle watcher and installs two callbacks on the object returned by
 * Holder.FACTORY.get(). Both callbacks first ask AppProxy whether the app is in the foreground; if
 * it is, they log and do nothing else. Otherwise InitTaskCallback, on false, broadcasts an event
 * and refreshes AppStatsReceiver. DisableTaskCallback, on false, cancels pending TaskScheduler
 * messages, drains the scheduler queue and may fetch config.
 */
package app.startup4

import android.app.Application
import android.content.Context
import app.codec.base64.Base64Decoder
import app.base.log.ErrorLogger
import app.ads.cache.AppProxy
import app.ads.cache.EventBroadcaster
import app.bridge.core.Holder
import app.bridge.listener.StateListener
import app.bridge.listener.Toggle
import app.download.worker.cache.ActivityLifecycleWatcher
import app.battery.rx.AppStatsReceiver
import app.battery.rx.ChargeStateChecker
import app.scheduler.TaskScheduler
import com.dn.vi.app.base.app.callback.IAppCallback
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 应用启动回调
 */
class AppStartupCallback : IAppCallback {
    /**
     * 获取优先级
     */
    override fun getPriority(): Int {
        // Returns one less than Int.MAX_VALUE, a value near the top of the int range; how
        // priorities are ordered is decided by whoever calls IAppCallback.
        return Int.MAX_VALUE - 1
    }

    /**
     * 绑定基础上下文时的回调方法
     *
     * @param application 应用实例
     * @param context 上下文
     */
    override fun attachBaseContext(
        application: Application,
        context: Context,
    ) {
    }

    /**
     * 内存不足时的回调方法
     *
     * @param application 应用实例
     */
    override fun onLowMemory(application: Application) {
    }

    /**
     * 应用创建时的回调方法
     *
     * @param application 应用实例
     */
    override fun onCreate(application: Application) {
        // 注册Activity生命周期监听器
        application.registerActivityLifecycleCallbacks(ActivityLifecycleWatcher())

        // 设置初始化回调
        Holder.FACTORY
            .get()
            .setListener(InitTaskCallback())
        // 设置禁用任务回调
        Holder.FACTORY
            .get()
            .setObserver(DisableTaskCallback())
    }

    /**
     * 内存整理时的回调方法
     *
     * @param application 应用实例
     * @param level 内存级别
     */
    override fun onTrimMemory(
        application: Application,
        level: Int,
    ) {
    }

    /**
     * 是否只在主进程中执行
     */
    override fun isMainProcessOnly(): Boolean = false

    /**
     * 应用销毁时的回调方法
     *
     * @param application 应用实例
     */
    override fun onTerminate(application: Application) {
    }

    /**
     * 初始化任务回调实现类
     */
    class InitTaskCallback : Toggle {
        /**
         * 当任务状态改变时调用
         *
         * @param isNormal 任务是否正常
         */
        override fun onToggle(isNormal: Boolean) {
            // 检查应用是否在前台
            if (AppProxy.isAppForeground()) {
                // In the foreground this callback only logs and returns, so the broadcast and
                // refresh below run only while the app is not in the foreground.
                ErrorLogger.logWithTag(
                    StringDecoder.decode(byteArrayOf(), 32),
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 125),
                )
                return
            }

            // 检查参数是否为false
            if (!isNormal) {
                // 就地解密事件名
                val bytes = byteArrayOf()
                var i = 13
                while (i >= 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    i--
                }
                bytes[0] = (70 xor bytes[0].toInt()).toByte()
                val eventName = String(bytes, Charsets.UTF_8)
                val key = StringDecoder.decode(byteArrayOf(), 47)
                val value = StringDecoder.decode(byteArrayOf(), 5)
                // Sends one event whose payload is a single-entry map of the decoded key and
                // value, then asks the AppStatsReceiver singleton to refresh its state; a true
                // argument skips both.
                EventBroadcaster.broadcast(eventName, mapOf(key to value))
                AppStatsReceiver.getInstance().refreshAppState()
            }
        }
    }

    /**
     * 禁用任务回调实现类
     */
    class DisableTaskCallback : StateListener {
        /**
         * 当状态改变时调用
         *
         * @param isNormal 状态是否正常
         */
        override fun onStateChanged(isNormal: Boolean) {
            // 检查应用是否在前台
            if (AppProxy.isAppForeground()) {
                // Same foreground guard as InitTaskCallback, so the queue handling below only
                // happens while the app is not in the foreground.
                ErrorLogger.logWithTag(
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 117),
                    StringDecoder.decode(byteArrayOf(), 83),
                )
                return
            }

            // 检查参数是否为true
            if (isNormal) {
                // On true the singleton is only looked up and no method is called on it, so any
                // effect is whatever getInstance does by itself.
                AppStatsReceiver.getInstance()
            } else {
                // Keep thread-safe queue management with task state updates.
                synchronized(TaskScheduler) {
                    // Holding the TaskScheduler lock makes removing what-1 messages, copying the
                    // queue and clearing it a single step for any other code that synchronizes on
                    // TaskScheduler.
                    TaskScheduler.handler.removeMessages(1)
                    // The queue is copied with toList before clear, so the loop walks the
                    // snapshot. Null entries are passed over by the safe call, and every non-null
                    // task gets state 3.
                    val pending = TaskScheduler.queue.toList()
                    TaskScheduler.queue.clear()
                    pending.forEach { task ->
                        task?.state = 3
                    }
                }
                // The config fetch runs after the lock is released, and only when
                // ChargeStateChecker reports charging.
                if (ChargeStateChecker.isCharging()) {
                    AppStatsReceiver.getInstance().fetchConfig()
                }
            }
        }
    }
}
