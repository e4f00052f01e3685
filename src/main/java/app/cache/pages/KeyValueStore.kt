/*
 * String key-value storage; reads declare NoSuchElementException, writes declare IOException.
 */
package app.cache.pages

import java.io.IOException

interface KeyValueStore {
    @Throws(NoSuchElementException::class)
    fun readString(key: String): String?

    @Throws(IOException::class)
    fun writeString(key: String, value: String)
}
