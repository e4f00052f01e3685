/*
 * Keeps one integer in the default MMKV instance, with the key rebuilt from bytes on every read
 * and write. A single lazily created instance is shared through the companion object, and the put
 * and get methods rebuild the key the same way.
 */
package app.cache3

import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {

    @JvmField
    val kv: MMKV = MMKV.defaultMMKV()

    /**
     * 以固定键名存储一个整数到 MMKV 中。
     * @param value 键值
     */
    fun putIntValue(value: Int) {
        val keyBytes = byteArrayOf()
        // 逆序异或还原键名
        for (i in 8 downTo 1) {
            // The loop runs from index 8 down to 1, so each byte is XORed with its predecessor
            // before that predecessor is itself changed.
            keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
        }
        keyBytes[0] = (keyBytes[0].toInt() xor 0xFB).toByte()
        kv.encode(String(keyBytes, Charsets.UTF_8),
     value)
    }

    /**
     * 读取固定键名下的整数值。如果不存在，则返回 0。
     * @return 键值
     */
    fun getIntValue(): Int {
        val keyBytes = byteArrayOf()
        // 逆序异或还原键名
        for (i in 8 downTo 1) {
            keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
        }
        keyBytes[0] = (keyBytes[0].toInt() xor 0xFB).toByte()
 return kv.decodeInt(String(keyBytes, Charsets.UTF_8),
     0)
    }

    companion object {
        val instance: MmkvStore by lazy { MmkvStore() }
    }
}
