package app.core.storage.slice

import app.storage5.KeyValueStore
import io.reactivex.rxjava3.core.Maybe

/** Stored values with the time they were stored; empty when a key has none. */
class SliceStore private constructor() {

    class Slice(val value: String, val timestamp: Long)

    fun observe(key: String): Maybe<Slice> = Maybe.fromCallable {
        val store = KeyValueStore.getInstance()
        store.getString(key)?.let { Slice(it, store.getLong(key + TIME_SUFFIX, 0L)) }
    }

    fun save(key: String, value: String) {
        val store = KeyValueStore.getInstance()
        store.putString(key, value)
        store.putLong(key + TIME_SUFFIX, System.currentTimeMillis())
    }

    companion object {
        private const val TIME_SUFFIX = ".time"
        private val instance = SliceStore()

        fun getInstance(): SliceStore = instance
    }
}
