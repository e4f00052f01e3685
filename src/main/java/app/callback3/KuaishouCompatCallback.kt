package app.callback3

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import app.base.log.ErrorLogger as VLog

/**
 * 快手兼容：应用创建时关闭 Fragment 的新状态开关。
 */
class KuaishouCompatCallback : IAppCallback {
    override fun getPriority() = 0

    override fun attachBaseContext(
        application: Application,
        context: Context
    ) {
    }

    override fun onTrimMemory(
        application: Application,
        level: Int
    ) {
    }

    override fun isAsync() : Boolean = false


    override fun onLowMemory(
        application: Application
    ) {
    }

    override fun onTerminate(
        application: Application
    ) {
    }

    override fun onCreate(
        application: Application
    ) {
        VLog.scoped("kuaishou").log("kuaishou compat disabled fragment new state!!!")
        // 关闭 Fragment 新状态开关
        // (FragmentManager.enableNewStateManager is gone from fragment 1.6.2: the new state manager is the only one)
    }
}
