/*
 * Holds a private-constructor AdManager that its companion creates lazily, along with an atomic
 * initialized flag. Loading the companion runs one decode call.
 */
package app.ad.popup

import app.codec.base64.Base64Decoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告管理器
 */
class AdManager private constructor() {
    
    /**
     * 初始化状态标记（原子操作，线程安全）
     */
    private val initialized = AtomicBoolean(false)

    companion object {
        private val factory: Lazy<AdManager> = lazy { AdManager() }

        init {
            Base64Decoder.decode(byteArrayOf(), 77)
        }
    }
}
