package callback

import support.function.Callback

/** Listeners kept by their hash code; each is handed to a callback in turn. */
class CallbackRegistry<T> {
    val callbacks = HashMap<Int, T>()

    fun register(listener: T) {
        synchronized(callbacks) {
            callbacks[listener.hashCode()] = listener
        }
    }

    fun forEach(callback: Callback<T?>) {
        val listeners = synchronized(callbacks) { callbacks.values.toList() }
        listeners.forEach { callback.accept(it) }
    }
}
