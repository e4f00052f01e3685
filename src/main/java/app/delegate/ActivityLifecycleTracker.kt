package app.delegate

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps the app's live activities, oldest first; registered by the app delegate. */
class ActivityLifecycleTracker private constructor() : Application.ActivityLifecycleCallbacks {
    private val activities = ArrayList<Activity>()

    /** Whether the app's pages close in the background: the about page's feed task turns it off; nothing in the first commit reads it. */
    var closeOnBackground = true

    /** Finishes every live activity; the newest one stays when [keepTop] is set. */
    fun finishActivities(keepTop: Boolean) {
        val toFinish = if (keepTop) activities.dropLast(1) else activities.toList()
        toFinish.forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val instance = ActivityLifecycleTracker()

        fun current(): ActivityLifecycleTracker = instance
    }
}
