package app.battery.rx

import text.crypt.StringFogDecryptor

/** 混淆字符串 */
object ObfuscatedStrings {
    @JvmField
    val constantText: String

    init {
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (217 xor bs[0].toInt()).toByte()
        String(bs, Charsets.UTF_8)

        val bs1 = byteArrayOf()
        for (i in bs1.size - 1 downTo 1) {
            bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
        }
        bs1[0] = (125 xor bs1[0].toInt()).toByte()
        constantText = String(bs1, Charsets.UTF_8)

        StringFogDecryptor.decrypt(byteArrayOf(), 32)
        StringFogDecryptor.decrypt(byteArrayOf(), 94)
        StringFogDecryptor.decrypt(byteArrayOf(), 80)
    }
}
