/*
 * Wraps the default MMKV instance, created once lazily via StoreFactory.
 */
package app.report.store

import com.tencent.mmkv.MMKV

class MmkvStore {
    val kv: MMKV = MMKV.defaultMMKV()
    companion object {
        val instance: MmkvStore by lazy(StoreFactory.instance)
    }
}
