/*
 * Holds a typed record with a title and description, plus a version that defaults to 0 and, unlike
 * the other fields, can be reassigned.
 */
package wifi.list.model

import StringDecryptor.StringDecryptor.StringDecoder
import app.util.cipher.StringCipher
import protect.strings.format.impl.StringFormat

/**
 * Because version comes first, callers that omit it must pass type, title and description by name.
 */
data class WifiRecord(
    var version: Int = 0,
    val type: Int,
    val title: String,
    val description: String
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 223)).append(version)
            .append(StringDecoder.decode(byteArrayOf(), 103)).append(type)
            .append(StringCipher.decode(byteArrayOf(), 178)).append(title)
            .append(StringCipher.decode(byteArrayOf(), 252)).append(description)
        // The ending here comes from StringFormat.appendTail, not appendSuffix.
        return StringFormat.appendTail(byteArrayOf(), 132, builder)
    }
}
