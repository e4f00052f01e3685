/*
 * Wraps MMKV's default instance, created once on first storeProvider.value access.
 */
package app.store.kv

import com.tencent.mmkv.MMKV

/**
 * 全局共享的key-value存储
 */
class MmkvStore {
    companion object {
        val storeProvider = lazy { MmkvStore() }
    }

    val kv: MMKV = MMKV.defaultMMKV()
}
