package app.nav.routing

import android.content.Intent

/** The request id a page was routed with (an intent extra); the last one seen is kept as the recent route. */
object IntentRouter {
    const val KEY_REQUEST_ID = "route_request_id"

    var recentRoute: String = ""
        private set

    /** The intent's request id, "" when the page was opened without one. */
    fun trackRecentRoute(intent: Intent): String {
        val id = intent.getStringExtra(KEY_REQUEST_ID).orEmpty()
        if (id.isNotEmpty()) recentRoute = id
        return id
    }
}
