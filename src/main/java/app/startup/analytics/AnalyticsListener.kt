package app.startup.analytics

import android.util.Log
import app.nav.EventSink

/** The GDT analytics sink: writes each event it is handed to the log under its own tag. */
class AnalyticsListener : EventSink {

    override fun report(eventName: String, params: Map<String, String>) {
        Log.i(TAG, "$eventName $params")
    }

    override fun log(message: String) {
        Log.i(TAG, message)
    }

    private companion object {
        val TAG: String = AnalyticsListener::class.java.simpleName
    }
}
