/*
 * Holds one gallery item's path, name, type, label and bucket, with identity based on path alone.
 * Two items with the same path but different names count as one in sets and map keys. toString
 * joins every field between decoded separators, and isVideo tests the bucket text.
 */
package app.gallery.model

import android.text.TextUtils
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * The fields are vars, so changing path on an item already stored in a HashSet or used as a map
 * key leaves it filed under its old hash.
 */
data class MediaItem(var path: String = "", var name: String = "",var mediaType: Int = 0, var label: String = "", var bucket: String = "") {
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is MediaItem) {
            return false
        }
        return TextUtils.equals(other.path, path)
    }

    /**
     * This must stay consistent with equals, so hashing any field besides path would break hash
     * lookups.
     */
    override fun hashCode(): Int {
        return path.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
                .append(Base64Decoder.decode(byteArrayOf(), 28))
                .append(path)
                .append(StringDecoder.decode(byteArrayOf(), 213))
                .append(name)
                .append(StringDecoder.decode(byteArrayOf(), 39))
                .append(mediaType)
                .append(StringDecoder.decode(byteArrayOf(), 198))
                .append(label)
                .append(StringDecoder.decode(byteArrayOf(), 26))
                .append(bucket)
        return SpanHelper.appendDecoded(byteArrayOf(), 105, builder)
    }

    /**
     * The result depends on the bucket text containing a decoded marker, not on mediaType.
     */
    val isVideo: Boolean
        get() = bucket.contains(Base64Decoder.decode(byteArrayOf(), 253))
}
