/*
 * Gives a readable description of an AppConfig by joining decrypted labels with its fields.
 */
package ad.config

import app.codec.base64.Base64Decoder
import app.crypto.StringDecryptor

class TabsDescriptor(
    @JvmField val info: AppConfig
) {

    override fun toString(): String {
        // Each nullable field becomes an empty string, so a null value never shows up as text.
        // Literal commas split the fields into groups, and the text ends with a closing
        // parenthesis.
        return StringDecryptor.decrypt(byteArrayOf(), 108) + (info.appid ?: "") + Base64Decoder.decodeAndDecrypt(byteArrayOf(), 92) + (info.code ?: "") + Base64Decoder.decodeAndDecrypt(
            byteArrayOf(), 31) + (info.appkey ?: "") + Base64Decoder.decodeAndDecrypt(byteArrayOf(), 79) + (info.listMsg ?: "") + ',' + StringDecryptor.decrypt(
            byteArrayOf(), 98) + (info.sourceOne ?: "") + StringDecryptor.decrypt(byteArrayOf(), 143) + (info.targetOne ?: "") + ',' + StringDecryptor.decrypt(
            byteArrayOf(), 235) + (info.videoBack ?: "") + StringDecryptor.decrypt(byteArrayOf(), 58) + (info.videoBase ?: "") + StringDecryptor.decrypt(byteArrayOf(), 167) + (info.relatedMsg ?: "") + ')'
    }
}
