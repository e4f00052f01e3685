/*
 * Keeps lists of the activities that have been created and that are currently resumed, publishes
 * whether any activity is resumed through an observable flag, and relays each lifecycle event to
 * every listener in callbacks. The inner LifecycleCallbacks class does the work: each handler logs
 * the event, updates the lists where the event calls for it, and then forwards the event to the
 * listeners. A single shared tracker is built lazily the first time lazyInstance is read.
 */
package app.adapt

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.storage2.DefaultTag
import app.codec.base64.Base64Decoder
import support.observe.ObservableValue
import app.crypto.StringDecryptor

class ActivityTracker {
    /**
     * Listeners receive each event in list order, after the tracker's own lists have been updated.
     */
    val callbacks: List<Application.ActivityLifecycleCallbacks> = ArrayList<Application.ActivityLifecycleCallbacks>()
    val createdActivities: ArrayList<Activity> = ArrayList<Activity>()

    /**
     * Holds one entry per resume not yet matched by a pause, so the same activity resumed twice
     * stays listed until it is paused twice.
     */
    val resumedActivities: ArrayList<Activity> = ArrayList<Activity>()
    val resumedState: ObservableValue<Boolean> = ObservableValue<Boolean>(false)

    inner class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityStopped(activity: Activity) {
            DefaultTag.info(Base64Decoder.decode(byteArrayOf(), 103), StringDecryptor.decrypt(byteArrayOf(), 107) + activity)
            for (callback in callbacks) {
                callback.onActivityStopped(activity)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            DefaultTag.info(StringDecryptor.decrypt(byteArrayOf(), 34), StringDecryptor.decrypt(byteArrayOf(), 219) + activity)
            for (callback in callbacks) {
                callback.onActivityStarted(activity)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            DefaultTag.info(Base64Decoder.decode(byteArrayOf(), 18), StringDecryptor.decrypt(byteArrayOf(), 221) + activity)
            for (callback in callbacks) {
                callback.onActivitySaveInstanceState(activity, bundle)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            DefaultTag.info(StringDecryptor.decrypt(byteArrayOf(), 49), StringDecryptor.decrypt(byteArrayOf(), 18) + activity)
            resumedActivities.add(activity)
            // The value is recomputed from the list size rather than simply set to true. For
            // example, resuming A and then B gives size 2; pausing A leaves 1, so the value stays
            // true; pausing B drops it to 0 and false.
            resumedState.setValue(resumedActivities.size > 0)
            for (callback in callbacks) {
                callback.onActivityResumed(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            DefaultTag.info(StringDecryptor.decrypt(byteArrayOf(), 156), Base64Decoder.decode(byteArrayOf(), 2) + activity)
            resumedActivities.remove(activity)
            resumedState.setValue(resumedActivities.size > 0)
            for (callback in callbacks) {
                callback.onActivityPaused(activity)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            DefaultTag.info(Base64Decoder.decode(byteArrayOf(), 137), StringDecryptor.decrypt(byteArrayOf(), 149) + activity)
            // Only destruction removes an activity from createdActivities; stopping or pausing
            // leaves it listed.
            createdActivities.remove(activity)
            for (callback in callbacks) {
                callback.onActivityDestroyed(activity)
            }
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            DefaultTag.info(Base64Decoder.decode(byteArrayOf(), 56), Base64Decoder.decode(byteArrayOf(), 113) + activity)
            createdActivities.add(activity)
            for (callback in callbacks) {
                callback.onActivityCreated(activity, bundle)
            }
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so TrackerFactory runs at most once.
         */
        val lazyInstance: Lazy<ActivityTracker> = lazy(TrackerFactory)

        init {
            // called for its side effect only; the result is unused
            StringDecryptor.decrypt(byteArrayOf(), 24)
        }
    }

    private object TrackerFactory : Function0<ActivityTracker> {
        override fun invoke(): ActivityTracker {
            return ActivityTracker()
        }
    }
}
