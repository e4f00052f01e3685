package app.store

import java.util.concurrent.ConcurrentHashMap

/** Values kept for the life of the process. */
object MemoryCache {
    private val values = ConcurrentHashMap<String, Any>()

    fun put(key: String, value: Any) {
        values[key] = value
    }
}
