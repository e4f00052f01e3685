/*
 * Pairs two strings with mutable start and end positions that default to -1; equality and hashing
 * depend only on the two strings.
 */
package app.media.config

import app.codec.base64.Base64Decoder
import app.crypto.StringDecryptor
import app.text.SpanHelper

class NamePair(val first: String, val second: String) {
    /**
     * start and end are left out of equals and hashCode, so changing them keeps the object's place
     * in hash-based sets and maps.
     */
    var start: Int = -1
    var end: Int = -1

    override fun equals(other: Any?): Boolean {
        return this === other || (other is NamePair && first == other.first && second == other.second)
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        result = ((31 * result) + second.hashCode())
        return  result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecryptor.decrypt(byteArrayOf(), 236)).append(first)
            .append(Base64Decoder.decode(byteArrayOf(), 159))
            .append(second)
        return SpanHelper.finish(byteArrayOf(), 154, builder)
    }
}
