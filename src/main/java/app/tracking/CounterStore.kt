/*
 * Persists an integer count in MMKV's default instance, with one shared CounterStore obtained via
 * getInstance.
 */
package app.tracking

import com.tencent.mmkv.MMKV
import oo0o00O0.oO0oOOoO.oooOOo0

class CounterStore {
    companion object {
        val storeProvider = lazy { CounterStore() }

        fun getInstance(): CounterStore = storeProvider.value
    }

    val store: MMKV = MMKV.defaultMMKV()

    fun setCount(count: Int) {
        store.encode(oooOOo0.oo0ooO0(byteArrayOf(), 165), count)
    }

    /**
     * Yields 0 when nothing is stored under the key.
     */
    fun getCount() =
        store.decodeInt(oooOOo0.oo0ooO0(byteArrayOf(), 107), 0)

}
