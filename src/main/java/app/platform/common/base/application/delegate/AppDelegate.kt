package app.platform.common.base.application.delegate

import android.app.Application
import android.content.Context
import app.delegate.ActivityLifecycleTracker
import app.di.AppComponentHolder
import app.di.BaseAppComponent

/** Takes the application's lifecycle calls; makes the app-wide component and starts tracking activities. */
abstract class AppDelegate(val application: Application) {

    init {
        AppComponentHolder.baseAppComponent = BaseAppComponent(application)
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.current())
    }

    open fun attachBaseContext(base: Context?) {
    }

    open fun onTerminate() {
    }
}
