package app.playback.control

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the live wallpaper export may register its navigation watchers (on unless turned off). */
object PlaybackFlags {
    val NONE = AtomicBoolean(true)
}
