package app.download.worker.cache

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ads.cache.AppProxy

/** Counts the app's started activities and tells [AppProxy.readyObservable] whether any is. */
class ActivityLifecycleWatcher : Application.ActivityLifecycleCallbacks {
    private var started = 0

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) AppProxy.readyObservable.value = true
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) AppProxy.readyObservable.value = false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
