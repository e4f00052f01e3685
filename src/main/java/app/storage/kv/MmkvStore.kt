/*
 * Wraps the default MMKV instance behind a private constructor and a lazy holder.
 */
package app.storage.kv

import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {

    private val store: MMKV = MMKV.defaultMMKV()

    companion object {
        private val lazyInstance = lazy { MmkvStore() }
    }
}
