package app.ads.cache

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Environment
import android.os.StatFs
import androidx.lifecycle.MutableLiveData
import app.base.log.ErrorLogger
import app.network.model.NetworkStateManager
import app.params.ChangeListener
import com.vellafen.peldenia.manager.network.NetworkState
import app.diagnostics.ProcessUtils
import app.framework.core.config.router.ConfigHolder
import com.tz.gg.appproxy.ConsoleState
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * The app proxy: what the start-up, the tabs, the workers and the debug console read about the running app —
 * whether it is in the foreground, when it was launched, the state of the SDK config and the device's facts.
 */
class AppProxy private constructor() {

    val storage = ErrorLogger.scope(AppProxy::class.java.simpleName)

    /** Tells [listener] each time the network connection that NetworkStateManager holds comes or goes. */
    fun addConnectionListener(listener: ChangeListener) {
        NetworkStateManager.getInstance().connectionLiveData.observeForever { status ->
            listener.onChanged(status?.state == NetworkState.CONNECTED)
        }
    }

    /** State of the SDK config; the time it last succeeded is kept for [lastUpdateTime]. */
    var appCfgState = CfgState.PENDING
        set(value) {
            field = value
            if (value.isSuccess) lastUpdate.set(System.currentTimeMillis())
        }

    val isAppForeground: Boolean get() = isAppForeground()

    fun getAppKey(): String = ConfigHolder.instance.configValue

    fun getAppInfo(): AppInfo = appInfo

    fun getAppId(): String = appInfo.appId

    fun getDeviceInfo(): String = "${deviceInfo.brand()} ${deviceInfo.model()}"

    fun getChannel(): String = flavor()

    fun getBuildType(): String = buildType()

    fun getProcessName(): String = ProcessUtils.getProcessInfo()

    enum class CfgState {
        PENDING, SUCCESS, FAILURE;

        val isSuccess: Boolean get() = this == SUCCESS
        val isFailure: Boolean get() = this == FAILURE
    }

    /** The app's title and region as the SDK config request sends them; read once and kept until [reset]. */
    class AppInfo {
        private var title: String? = null
        private var region: String? = null

        /** The app's id: its package name. */
        val appId: String get() = context().packageName

        fun getTitle(): String = title ?: context().let { it.applicationInfo.loadLabel(it.packageManager).toString() }.also { title = it }

        fun getRegion(): String = region ?: Locale.getDefault().country.also { region = it }

        fun reset() {
            title = null
            region = null
        }

        fun update() {
            reset()
            getTitle()
            getRegion()
        }
    }

    object DeviceInfo {
        fun brand(): String = Build.BRAND

        fun model(): String = Build.MODEL

        fun osVersion(): String = Build.VERSION.RELEASE

        fun getPackageName(): String = app.context.getAppContext().packageName
    }

    companion object {
        private val lazyInstance = lazy { AppProxy() }
        private val lastUpdate = AtomicLong()
        private val works = AtomicInteger()

        @get:JvmName("instance")
        val instance: AppProxy get() = lazyInstance.value

        fun getInstance(): AppProxy = instance
        val initialized: Boolean get() = lazyInstance.isInitialized()
        val initStarted: Boolean get() = initialized

        /** Whether an activity of the app is started; [app.download.worker.cache.ActivityLifecycleWatcher] keeps it. */
        val readyObservable = MutableLiveData(false)
        val lastLaunchTime = AtomicLong(System.currentTimeMillis())
        val appInfo = AppInfo()
        val deviceInfo = DeviceInfo

        fun isAppForeground(): Boolean = readyObservable.value == true

        fun getAppCfgState() = instance.appCfgState

        fun lastUpdateTime(): Single<Long> = Single.fromCallable { lastUpdate.get() }

        fun workCounter() = works

        fun isLogEnabled() = ConsoleState.enabled

        fun isLogFileEnabled() = DebugCacheManager.isMarkerPresent()

        /** The store the app was installed from. */
        fun flavor(): String = context().let { it.packageManager.getInstallerPackageName(it.packageName) } ?: ""

        /** The app's version name. */
        val appVersion: String get() = context().let { it.packageManager.getPackageInfo(it.packageName, 0).versionName } ?: ""

        fun buildType(): String = if (context().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "debug" else "release"

        fun runtimeInfo(): String = Runtime.getRuntime().let { "${it.totalMemory() - it.freeMemory()}/${it.maxMemory()}" }

        fun systemInfo(): String = Build.VERSION.SDK_INT.toString()

        fun storageInfo(): String = StatFs(Environment.getDataDirectory().path).let { "${it.availableBytes}/${it.totalBytes}" }

        private fun context(): Context = DebugCacheManager.contextProvider.call()
    }
}
