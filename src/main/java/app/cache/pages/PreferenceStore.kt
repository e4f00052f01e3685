/*
 * Reads and writes strings through a KeyValueDatabase store that is opened lazily on first use,
 * awaiting each operation.
 */
package app.cache.pages

import app.sdk.storage.KeyValueDatabase
import app.text.SpanHelper

class PreferenceStore : KeyValueStore {
    private val preferences: KeyValueDatabase.Store by lazy {
        KeyValueDatabase.open()
    }

    override fun readString(key: String): String = try {
        preferences.getString(key).await()
    } catch (e: Exception) {
        // Every read failure becomes NoSuchElementException, whatever its cause.
        throw NoSuchElementException(SpanHelper.compose(byteArrayOf(), 251, StringBuilder(), key))
    }

    override fun writeString(key: String, value: String) {
        // Write failures are swallowed.
        try { preferences.putString(key, value).await() } catch (e: Exception) {}
    }
}
