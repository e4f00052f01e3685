/*
 * Lazily creates a single TimeStore wrapping the default MMKV instance, which callers use to store
 * millisecond timestamps under keys decoded at call time.
 */
package app.storage3

import com.tencent.mmkv.MMKV
import app.codec.base64.Base64Decoder

class TimeStore private constructor() {
    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { TimeStore() }

        fun getInstance(): TimeStore {
            return instance
        }
    }

    val store: MMKV = MMKV.defaultMMKV()

    fun saveTime(time: Long) {
        store.encode(Base64Decoder.decode(byteArrayOf(), 170), time)
    }

}
