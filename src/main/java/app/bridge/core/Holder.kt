package app.bridge.core

import app.bridge.listener.StateListener
import app.bridge.listener.Toggle

/** The app's mode, normal or not: the start-up's listener and observer hear each change. */
class Holder private constructor() {
    private var listener: Toggle? = null
    private var observer: StateListener? = null

    fun setListener(listener: Toggle) {
        this.listener = listener
    }

    fun setObserver(observer: StateListener) {
        this.observer = observer
    }

    fun setNormal(normal: Boolean) {
        listener?.onToggle(normal)
        observer?.onStateChanged(normal)
    }

    object FACTORY {
        private val holder = Holder()

        fun get() = holder
    }
}
