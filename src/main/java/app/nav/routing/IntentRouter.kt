package app.nav.routing

import android.content.Intent
import app.ad.kit.page.request.tracking.RequestTracker
import java.util.concurrent.atomic.AtomicInteger

/** Numbers each page request and remembers the page it opens ([RequestTracker]), so the page can tell a request of its own. */
object IntentRouter {
    private val nextId = AtomicInteger()

    fun assignRequestId(intent: Intent) {
        val id = nextId.incrementAndGet()
        intent.putExtra(RequestTracker.EXTRA_REQUEST_ID, id)
        RequestTracker.routes[id] = intent.component?.className ?: ""
    }

    /** The page that [intent]'s request opens; empty when the intent was no request of [assignRequestId]. */
    fun trackRecentRoute(intent: Intent): String =
        RequestTracker.routes[intent.getIntExtra(RequestTracker.EXTRA_REQUEST_ID, -1)] ?: ""
}
