/*
 * Subclasses name the enabled keys, and fillCodes turns every registry key into one decrypted
 * value, chosen by whether that key is enabled, stored in resolvedCodes.
 */
package ad.config

import app.codec.base64.Base64Decoder
import app.crypto.StringDecryptor

abstract class AdCodeLoader : AdCodeRegistry(){
    abstract fun getEnabledKeys(): List<String>

    open fun fillCodes() {
        val enabled = getEnabledKeys()
        for (key in keys) {
            val value = if (enabled.contains(key)) Base64Decoder.decodeAndDecrypt(byteArrayOf(), 45) else StringDecryptor.decrypt(
                byteArrayOf(102), 87)
            // Plain assignment replaces any earlier entry, so calling fillCodes again re-resolves
            // every key.
            resolvedCodes[key] = value
        }
    }
}
