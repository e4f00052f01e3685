package app.framework.core.events

import app.playback.control.PlaybackObserver

/** The event listeners the live wallpaper export adds itself to. */
class EventListenerRegistry {
    var listeners: ArrayList<PlaybackObserver>? = null

    object Holder {
        val instance = EventListenerRegistry()
    }
}
