/*
 * Keeps a fixed ordered table of four ad code entries decrypted when the object is built. It also
 * keeps a resolvedCodes map that stays empty until a subclass fills it. onCodeExtracted picks one
 * key by checking device conditions, looks it up through getResolvedCode, and compares the result
 * with a decrypted expected value.
 */
package ad.config

import app.codec.base64.Base64Decoder
import app.device.DeviceEnvironment
import app.crypto.StringDecryptor

abstract class AdCodeRegistry {
    @JvmField
    val adCodes: LinkedHashMap<String, String> = run {
        val s = StringDecryptor.decrypt(byteArrayOf(), 119)
        val s2 = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 148)
        val s3 = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 108)
        val s4 = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 154)
        val s5 = StringDecryptor.decrypt(byteArrayOf(), 37)
        val s6 = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 220)
        val s7 = StringDecryptor.decrypt(byteArrayOf(), 128)
        val s8 = StringDecryptor.decrypt(byteArrayOf(), 28)
        linkedMapOf(
            s to s2,
            s3 to s4,
            s5 to s6,
            s7 to s8
        )
    }

    @JvmField
    val resolvedCodes: HashMap<String, String> = HashMap()

    /**
     * Declared after adCodes so it is set up after it, and it keeps the map's insertion order;
     * moving it above adCodes would read an unset field.
     */
    @JvmField
    val keys: List<String> = adCodes.keys.toList()

    fun onCodeExtracted(): Boolean {
        // Only the first true condition picks the key, so reordering these branches changes which
        // lookup wins.
        return when {
            DeviceEnvironment.getConnectionCategory() -> {
                getResolvedCode(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 112)) == Base64Decoder.decodeAndDecrypt(
                    byteArrayOf(), 135)
            }

            DeviceEnvironment.getIconSize() -> {
                getResolvedCode(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 17)) == Base64Decoder.decodeAndDecrypt(
                    byteArrayOf(), 124)
            }

            DeviceEnvironment.getDeviceCategory() -> {
                getResolvedCode(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 187)) == StringDecryptor.decrypt(
                    byteArrayOf(), 182)
            }

            DeviceEnvironment.getNetworkType() -> {
                getResolvedCode(StringDecryptor.decrypt(byteArrayOf(), 116)) == Base64Decoder.decodeAndDecrypt(
                    byteArrayOf(), 74)
            }

            else -> {
                // When no device check matches, the key comes from the current tab entry's adCode.
                getResolvedCode(DeviceEnvironment.getTabEntry().adCode) == StringDecryptor.decrypt(byteArrayOf(), 56)
            }
        }
    }

    /**
     * A key that is absent or maps to an empty string gets the same decrypted fallback, so callers
     * always get a non-null string.
     */
    fun getResolvedCode(adCode: String): String {
        val value = resolvedCodes[adCode]
        return if (value == null || value.isEmpty()) Base64Decoder.decodeAndDecrypt(byteArrayOf(), 39) else value
    }
}
