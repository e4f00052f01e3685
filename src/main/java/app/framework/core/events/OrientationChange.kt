package app.framework.core.events

import app.playback.control.PlaybackToggle

/** Listeners of screen orientation changes. */
class OrientationChange {
    val listeners = ArrayList<PlaybackToggle>()

    fun addListener(listener: PlaybackToggle) {
        listeners.add(listener)
    }

    object Holder {
        val instance = OrientationChange()
    }
}
