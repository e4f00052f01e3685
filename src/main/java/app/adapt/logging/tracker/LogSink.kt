package app.adapt.logging.tracker

/**
 * Single-method target that EventTracker forwards each enabled log call to.
 */
interface LogSink {
    fun log(priority: Int, tag: String, message: String, throwable: Throwable?)
}
