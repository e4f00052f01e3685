/*
 * Carries one request parameter as a key, a type tag and a value, all fixed at construction. Two
 * entries are equal only when all three strings match, and hashCode combines the same three, so
 * entries can serve as set members or map keys.
 */
package ad.request.param

import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder

class ParamEntry(val key: String, val type: String, val value: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParamEntry) return false

        if (key != other.key) return false
        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return  Base64Decoder.decode(byteArrayOf(), 179) + key +
                StringDecoder.decode(byteArrayOf(), 102) + type +
                Base64Decoder.decode(byteArrayOf(), 206) + value + ")"
    }

}
