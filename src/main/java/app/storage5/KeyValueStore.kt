/*
 * Wraps the default MMKV instance with typed get and put calls for booleans, ints, longs and
 * strings, shared through one lazily built store; getInstance, instance and getCounter return that
 * same object.
 */
package app.storage5

import com.tencent.mmkv.MMKV

class KeyValueStore {
    private val kv: MMKV = MMKV.defaultMMKV()

    val mmkv: MMKV get() = kv

    fun put(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = kv.decodeBool(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = put(key, value)

    fun getInt(key: String, defaultValue: Int): Int = kv.decodeInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        kv.encode(key, value)
    }

    fun getLong(key: String, defaultValue: Long): Long = kv.decodeLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        kv.encode(key, value)
    }

    /**
     * Takes no default; MMKV returns null for an absent key.
     */
    fun getString(key: String): String? = kv.decodeString(key)

    fun putString(key: String, value: String) {
        kv.encode(key, value)
    }

    companion object {
        /**
         * Kotlin lazy is synchronized by default, so concurrent first calls create only one store.
         */
        private val instanceLazy = lazy { KeyValueStore() } // Lazy instantiation

        fun getInstance(): KeyValueStore = instanceLazy.value

        @get:JvmName("instance")
        val instance: KeyValueStore get() = instanceLazy.value

        fun getCounter(): KeyValueStore = instanceLazy.value

        fun put(key: String, value: Boolean) = getInstance().put(key, value)
    }
}
