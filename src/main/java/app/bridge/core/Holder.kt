package app.bridge.core

import app.bridge.listener.StateListener
import app.bridge.listener.Toggle

/** Holds the start-up's listener and observer of the app's mode (normal or not). */
class Holder private constructor() {
    private var listener: Toggle? = null
    private var observer: StateListener? = null

    fun setListener(listener: Toggle) {
        this.listener = listener
    }

    fun setObserver(observer: StateListener) {
        this.observer = observer
    }

    object FACTORY {
        private val holder = Holder()

        fun get() = holder
    }
}
