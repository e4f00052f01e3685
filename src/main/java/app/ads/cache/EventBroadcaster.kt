package app.ads.cache

import app.nav.EventSink
import java.util.concurrent.CopyOnWriteArrayList

/** Hands every logged or reported event to the registered sinks. */
class EventBroadcaster private constructor() {

    private val sinks = CopyOnWriteArrayList<EventSink>()

    fun register(sink: EventSink) {
        sinks.add(sink)
    }

    fun log(s: String) {
        sinks.forEach { it.log(s) }
    }

    fun dispatch(eventName: String, params: Map<String, String>) {
        sinks.forEach { it.report(eventName, params) }
    }

    companion object {
        @JvmField
        val instance = EventBroadcaster()

        fun getInstance() = instance

        fun log(s: String) = instance.log(s)

        fun dispatch(eventName: String, params: Map<String, String>) = instance.dispatch(eventName, params)

        fun broadcast(eventName: String, params: Map<String, String>) = instance.dispatch(eventName, params)

        fun trackEvent(eventName: String, params: Map<String, String>) = instance.dispatch(eventName, params)

        fun trackSimple(eventName: String) = instance.dispatch(eventName, emptyMap())
    }
}
