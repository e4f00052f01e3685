/*
 * Holds two strings: first can be reassigned and second cannot. Equality and hashing use both of
 * them.
 */
package app.media.model

import app.common.format.builder.ToStringHelper
import StringDecryptor.StringDecryptor.StringDecoder
import app.util.cipher.StringCipher

class StringPair(
    var first: String = "",
    val second: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringPair) return false

        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    /**
     * For ("a", "b"), the hash is 31 * 97 + 98 = 3105.
     */
    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        return result
    }

    /**
     * Puts each string after a decoded label, and ToStringHelper.appendDecodedAndBuild builds the
     * result.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 241)).append(first)
            .append(StringDecoder.decode(byteArrayOf(), 197)).append(second)
        return ToStringHelper.appendDecodedAndBuild(byteArrayOf(30), 55, builder)
    }
}
