package app.net.session

import app.auth.ReportEvent
import support.observe.ObservableValue

/** The report config in memory: the one loaded from the cache or kept after the server's answer. */
object ConfigState {
    val configHolder = ObservableValue<ReportEvent>()
}
