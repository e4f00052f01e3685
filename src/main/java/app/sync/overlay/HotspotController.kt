package app.sync.overlay

import android.animation.Animator

/** Types of the gold fly animation: its start/end rectangles and its progress callback. */
object HotspotController {
    class FlyRect(val x: Int, val y: Int, val width: Int, val height: Int)

    interface FlyProgressCallback {
        fun onStart(animation: Animator)
        fun onEnd(animation: Animator)
        fun update(value: Float)
    }
}
