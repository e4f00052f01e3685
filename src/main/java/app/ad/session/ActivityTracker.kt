/*
 * Tracks once whether the app has come to the foreground, using activity lifecycle callbacks on a
 * lazily created singleton. The first resume of an Activity that is a Tag sets the flag and starts
 * the config fetch.
 */
package app.ad.session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ad.helper.ExtraHeaders as ConfigHelper
import app.media.model.Tag
import java.util.concurrent.atomic.AtomicBoolean

class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        val trackerFactory: Lazy<ActivityTracker> = lazy { ActivityTracker() }
        val instance: ActivityTracker get() = trackerFactory.value
    }

    private var resumed = AtomicBoolean(false)
    /**
     * Exposes the same AtomicBoolean, not a copy; no callback here ever sets it back to false.
     */
    val foreground: AtomicBoolean get() = resumed

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Checking the flag first keeps later resumes from starting another fetch.
        if (!resumed.get() && activity is Tag) {
            resumed.set(true)

            // 启动fetch请求
            ConfigHelper.startFetch()
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
