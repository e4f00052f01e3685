/*
 * Shows the startup layout. Once its activity exists, it logs an event, arms a five-second timer
 * that pushes -3 into btnObserver, and forwards liveState changes to a LiveStateObserver tied to
 * its view lifecycle. adTimeoutJob is only assigned in onActivityCreated, so reading it earlier
 * throws. The companion helper removes the fragment from its parent manager.
 */
package app.splash.coroutine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ads.cache.EventBroadcaster
import app.core.common.frame.base.fragment.BaseFragment
import app.core.common.frame.base.timer.TimeoutTimer
import app.base.log.ErrorLogger
import app.module.media.state.store.ExtraHeaders
import app.splash.databinding.StartupLayout
import app.util.log.core.impl.level.LogLevel
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import StringDecryptor.StringDecryptor.StringDecoder

class SplashAdFragment : BaseFragment() {

    // --------------------------
    // 协程与任务管理
    // --------------------------
    lateinit var adTimeoutJob: TimeoutTimer.Handle // 广告超时任务句柄
    /**
     * Created on first use, which may be only when the timeout fires.
     */
    val btnObserver: BtnInterfaceObserver by lazy { BtnInterfaceObserver(this) }

    // --------------------------
    // DataBinding 初始化
    // --------------------------
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return StartupLayout.inflate(inflater, container, false)
    }

    // --------------------------
    // 生命周期方法
    // --------------------------
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBroadcaster.instance.log(
            StringDecoder.decode(
                byteArrayOf(),
                185
            )
        )

        // 启动广告超时检测，5秒后触发
        adTimeoutJob = TimeoutTimer(scope).start(5000L) {
            // 超时后记录日志并通知按钮观察者
            if (LogLevel.isEnabled(1)) {
                ErrorLogger.ScopedLog(
                    StringDecoder.decode(
                        byteArrayOf(),
                        115
                    ).toString()
                )
            }
            btnObserver.setValue(-3)
        }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // re-created view does not stack a second observer.
        ExtraHeaders.getInstance()
            .liveState
            .observe(viewLifecycleOwner, LiveStateObserver(this))
    }

    companion object {
        // 从父FragmentManager中移除当前Fragment
        @JvmStatic
        fun startAdFlow(fragment: SplashAdFragment) {
            // parentFragmentManager throws when the fragment is not attached; the catch turns that
            // into null, so the removal is skipped.
            val fragmentManager = try {
                fragment.parentFragmentManager
            } catch (e: Exception) {
                // Fragment未关联FragmentManager时忽略
                null
            }
            if (fragmentManager != null) {
                val transaction = fragmentManager.beginTransaction()
                transaction.remove(fragment)
                // Allowing state loss lets the removal go through after the host has saved its
                // state, where commit() would throw.
                transaction.commitAllowingStateLoss()
            }
        }
    }
}
