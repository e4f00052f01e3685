package app.platform.common.base.application.delegate

import android.app.Application
import android.content.Context
import app.di.AppComponentHolder
import app.di.BaseAppComponent
import app.framework.core.config.callback.AppCallback

/** Takes the application's lifecycle calls; makes the app-wide component on creation. */
abstract class AppDelegate(val application: Application) {

    init {
        AppComponentHolder.baseAppComponent = BaseAppComponent(application)
    }

    open fun attachBaseContext(base: Context?) {
    }

    /** Sets the delegate up when it is also an [AppCallback]: logging first, then the app config. */
    open fun onCreate() {
        if (this is AppCallback) {
            setup()
            initAppCfg()
        }
    }

    open fun onTerminate() {
    }
}
