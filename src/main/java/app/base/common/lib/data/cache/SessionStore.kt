package app.base.common.lib.data.cache

import app.storage5.KeyValueStore

/** Keeps the session's values in the app's key-value store. */
object SessionStore {
    fun put(key: String, value: String) = KeyValueStore.getInstance().putString(key, value)
}
