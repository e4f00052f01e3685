package app.playback.control

import app.bridge.core.Initializer
import callback.CallbackRegistry
import support.function.Callback

/** Tells the export's registered listeners that the system's navigation changed. */
class PlaybackController(private val listeners: CallbackRegistry<Initializer>) : Runnable {
    override fun run() {
        listeners.forEach(object : Callback<Initializer?> {
            override fun accept(t: Initializer?) {
                t?.onChanged()
            }
        })
    }
}
