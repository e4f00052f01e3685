/*
 * Wraps a single type string as a value object whose equality and hash come from that string
 * alone.
 */
package app.media.config

import app.codec.base64.Base64Decoder
import app.crypto.StringDecryptor
import app.text.SpanHelper

class TypeName(val type: String) {
    override fun equals(other: Any?): Boolean =
        this === other || (other is TypeName && type == other.type)

    /**
     * Returning the string's own hash keeps hashCode consistent with equals, so equal names land
     * in the same hash bucket.
     */
    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecryptor.decrypt(byteArrayOf(), 179)).append(type)
        return SpanHelper.finishShort(byteArrayOf(104), 65, builder)
    }

    companion object {
        // Runs once when the class is loaded; the results are not kept.
        init {
            Base64Decoder.decode(byteArrayOf(), 214)
            Base64Decoder.decode(byteArrayOf(), 209)
            Base64Decoder.decode(byteArrayOf(), 249)
            StringDecryptor.decrypt(byteArrayOf(), 123)
            Base64Decoder.decode(byteArrayOf(), 200)
        }
    }
}
