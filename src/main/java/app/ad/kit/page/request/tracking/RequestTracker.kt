package app.ad.kit.page.request.tracking

import java.util.concurrent.ConcurrentHashMap

/** The page requests still open: each request id (an intent extra) with the page it opens, until the page [release]s it. */
object RequestTracker {
    const val EXTRA_REQUEST_ID = "request_id"

    val routes = ConcurrentHashMap<Int, String>()

    fun release(requestId: Int) {
        routes.remove(requestId)
    }
}
