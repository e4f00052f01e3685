package app.cleanup.ui.stat

import app.analytics.tracker.EventTracker

/** Reports a page's event with its value. */
object StatHelper {
    fun report(event: String, value: String) = EventTracker.sendEventWithValue(event, value)
}
