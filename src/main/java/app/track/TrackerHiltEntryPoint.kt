package app.track

import androidx.lifecycle.MutableLiveData

/** Gives the tracker whose [Tracker.flag] turns true once the user has agreed, starting the deferred initializers. */
object TrackerHiltEntryPoint {
    private val tracker = Tracker()

    fun provideTracker() = tracker

    class Tracker {
        val flag = MutableLiveData<Boolean>()
    }
}
