/*
 * In-memory TypedEntry registry keyed by type, with one instance shared via getInstance.
 */
package app.store.messages

import app.store.message.TypedEntry

class MessageStore {
    companion object {
        val storeProvider = lazy { MessageStore() }

        fun getInstance(): MessageStore = storeProvider.value
    }

    val map by lazy { mutableMapOf<Int, TypedEntry>() }
    fun put2(entry: TypedEntry) {
        // An entry with the same type overwrites the earlier one.
        map[entry.type] = entry
    }

    /**
     * Returns null when that type was never stored.
     */
    fun get2(type: Int): TypedEntry? {
        return map[type]
    }

}
