/*
 * Mutable record for a stored item: name, byte offset and length, path, MIME type, URI and display
 * name. Equality and hashing look only at path, so items with the same path are equal even if
 * every other field differs. Two items whose path is null are also equal.
 */
package app.storage

import android.net.Uri
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import java.util.Objects
import StringDecryptor.StringDecryptor.StringDecoder

data class StorageItem(
    var name: String? = null,
    var offset: Long = 0,
    var length: Long = 0,
    var path: String? = null,
    var mimeType: String? = null,
    var uri: Uri? = null,
    var displayName: String? = null,
) {
    /**
     * Because equals and hashCode both use only path, changing path on an item held in a HashSet
     * or used as a HashMap key breaks lookup.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This check rejects null and any other class, subclasses included.
        if (javaClass != other?.javaClass) return false
        other as StorageItem
        return path == other.path
    }

    override fun hashCode(): Int {
        return Objects.hash(path)
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decoder.decode(byteArrayOf(), 240))
            .append(name)
            .append(Base64Decoder.decode(byteArrayOf(), 38)).append(offset)
            .append(StringDecoder.decode(byteArrayOf(), 159)).append(length)
            .append(Base64Decoder.decode(byteArrayOf(), 222)).append(path)
            .append(Base64Decoder.decode(byteArrayOf(), 126)).append(mimeType)
            .append(StringDecoder.decode(byteArrayOf(), 186)).append(uri)
            .append(StringDecoder.decode(byteArrayOf(), 128)).append(displayName)
        // The returned string is whatever SpanHelper.build produces from the assembled builder.
        return SpanHelper.build(byteArrayOf(), 29, builder)
    }

}
