package com.wcpandroidvce.pkctsapple

import android.app.Application
import android.content.Context
import android.util.Log
import app.bridge.core.RouterConfig
import app.delegate.BaseAppDelegate
import app.delegate.InitOwner
import app.delegate.delayedInit
import app.storage2.AppContextHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.callback.IAppCallback
import errors.handling.core.ErrorHandlers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.Callable

/**
 * The Application: hands its lifecycle to the app's delegate ([BaseAppDelegate]) and to the start-up parts
 * ([IAppCallback]), highest priority first; the asynchronous parts start in the delegate's delayed init.
 * A step that fails goes to the error handler that the delegate sets up ([ErrorHandlers]).
 */
class App : Application(), InitOwner {

    private val delegate = object : BaseAppDelegate(this@App) {
        override fun getRouterConfig() = RouterConfig(true, Callable { packageName })
    }

    private val callbacks: List<IAppCallback> by lazy {
        listOf(
            app.init.AppInitializer(),
            app.startup4.AppStartupCallback(),
            app.startup2.StartupCallback(),
            app.callback.AppCallbackImpl(),
            app.callback2.AppInitializer(),
            app.callback3.KuaishouCompatCallback(),
        ).filter { it.isEnabled() && (!it.isMainProcessOnly() || getProcessName() == packageName) }
            .sortedByDescending { it.getPriority() }
    }

    override val initTask = Runnable {
        callbacks.filter { it.isAsync() }.forEach { step(it.javaClass.name) { it.onCreate(this) } }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        delegate.attachBaseContext(base)
        callbacks.forEach { it.attachBaseContext(this, base) }
    }

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.application = this
        step("setup") { delegate.setup() }
        step("initAppCfg") { delegate.initAppCfg() }
        ARouter.init(this)
        callbacks.filterNot { it.isAsync() }.forEach { step(it.javaClass.name) { it.onCreate(this) } }
        GlobalScope.launch { delayedInit(delegate, this@App) }
    }

    /** Runs one start step; a step that fails is handed to the app's error handler and the start goes on. */
    private fun step(tag: String, block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            ErrorHandlers.handler?.onError(tag, e) ?: Log.e("App", tag, e)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        callbacks.forEach { it.onLowMemory(this) }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        callbacks.forEach { it.onTrimMemory(this, level) }
    }

    override fun onTerminate() {
        callbacks.forEach { it.onTerminate(this) }
        delegate.onTerminate()
        super.onTerminate()
    }
}
