package app.time

import java.util.concurrent.ConcurrentHashMap

/** Callbacks waiting on the online time, by key; each one lapses at its deadline. */
object CallbackRegistry {
    class Entry(val deadlineMs: Long) {
        fun isExpired(nowMs: Long): Boolean = nowMs >= deadlineMs
    }

    val callbacks = ConcurrentHashMap<String, Entry>()
}
