package app.storage5

import com.tencent.mmkv.MMKV

class KeyValueStore {
    private val kv: MMKV = MMKV.defaultMMKV()

    companion object {
        private val instanceLazy = lazy { KeyValueStore() } // Lazy instantiation

        fun getInstance(): KeyValueStore = instanceLazy.value
    }
}
