/*
 * Holds one link entry (position, title, key, url) with value equality and a text form built
 * through SpanHelper.
 */
package app.text.link

import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import StringDecryptor.StringDecryptor.StringDecoder

class LinkSpec(
    val position: Int,
    val title: String,
    val key: String,
    val url: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkSpec) return false
        // Equal only when all four fields match, so equal specs hash alike below.
        return position == other.position &&
                title == other.title &&
                key == other.key &&
                url == other.url
    }

    override fun hashCode(): Int {
        // Folds the fields in the order equals compares them, using multiplier 31.
        var result = position.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        // Each field follows a label from a decoder call, and SpanHelper.appendAndBuild finishes
        // the joined builder.
        return SpanHelper.appendAndBuild(
            byteArrayOf(), 6,
            StringBuilder(
                "${StringDecoder.decode(byteArrayOf(), 190)}$position${StringDecoder.decode(byteArrayOf(), 223)}$title" +
                    "${Base64Decoder.decodeAndDecrypt(byteArrayOf(), 49)}$key${Base64Decoder.decodeAndDecrypt(byteArrayOf(), 136)}$url"
            )
        )
    }
}
