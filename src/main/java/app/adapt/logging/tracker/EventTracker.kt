/*
 * Process-wide log forwarder that can be switched off. getInstance lazily builds one shared
 * instance, and log passes each call on to the held sink only while enabled is true.
 */
package app.adapt.logging.tracker

import app.net.api.ValueHolder

class EventTracker : ValueHolder<LogSink>(), LogSink {
    var enabled = true

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
         * tracker.
         */
        private val instance: Lazy<EventTracker> = lazy {
            EventTracker()
        }

        fun getInstance(): EventTracker {
            return instance.value
        }

    }

    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        if (!enabled){
            return
        }
        // With no sink held, value is null and the message is dropped.
        value?.log(priority, tag, message, throwable)
    }
}
