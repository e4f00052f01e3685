package app.tracking.fragment

import androidx.fragment.app.Fragment
import app.ads.cache.EventBroadcaster

/** Reports an event of a page through [EventBroadcaster]. */
object FragmentReporter {
    fun report(fragment: Fragment, event: String) = EventBroadcaster.log(event)
}
