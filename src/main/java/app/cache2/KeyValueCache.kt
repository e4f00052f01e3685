/*
 * Keeps a timestamp, a flag and a count in the default MMKV store behind a lazily created
 * singleton. Any value not yet stored reads back as 0L or false.
 */
package app.cache2

import com.tencent.mmkv.MMKV
import StringDecryptor.StringDecryptor.StringDecoder

class KeyValueCache private constructor() {
      companion object {
        fun getInstance(): KeyValueCache {
            return instance.value
        }

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still produce one
         * instance.
         */
        private val instance = lazy { KeyValueCache() }
    }

    /**
     * MMKV must already be initialized before the first getInstance call.
     */
    val store: MMKV = MMKV.defaultMMKV()

    fun setTimestamp(value: Long) {
        store.encode(StringDecoder.decode(byteArrayOf(), 27), value)
    }

    fun getTimestamp(): Long {
        return store.decodeLong(StringDecoder.decode(byteArrayOf(), 200), 0L)
    }

    val isEnabled: Boolean
        get() {
            return store.decodeBool(StringDecoder.decode(byteArrayOf(), 200), false)
        }

    fun setCount(value: Long) {
        store.encode(StringDecoder.decode(byteArrayOf(), 132), value)
    }

    val count: Long
        get() {
            return store.decodeLong(StringDecoder.decode(byteArrayOf(), 213), 0L)
        }
}
