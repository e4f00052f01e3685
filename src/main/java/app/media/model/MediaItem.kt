/*
 * Holds one media entry's metadata as mutable properties and gives it value semantics. equals and
 * hashCode both cover all eleven properties, so items with the same values match in sets and maps.
 * toString prints only some of those properties, each behind a decoded label.
 */
package app.media.model

import android.net.Uri
import app.codec.base64.Base64Decoder
import app.gallery.model.BucketItem
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * Every property is a var with a default, so an item can be built empty and filled in later;
 * position starts at -1, unlike the other numeric defaults. Changing a property after the item is
 * in a hashed collection changes its hash and can make it unfindable there.
 */
class MediaItem(
    var title: String = "",
    var index: Int = 0,
    var total: Int = 0,
    var artist: String = "",
    var album: String = "",
    var duration: Long = 0L,
    var size: Long = 0L,
    var path: String = "",
    var owner: BucketItem? = null,
    var position: Int = -1,
    var uri: Uri? = null
) {
    override fun toString(): String {
        val buffer = StringBuilder()
        // duration, owner, position and uri are not printed, so two unequal items can produce the
        // same text.
        buffer.append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 157)).append(title)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 149)).append(index)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 60)).append(total)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 14)).append(artist)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 8)).append(album)
            .append(StringDecoder.decode(byteArrayOf(), 6)).append(size)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 17)).append(path)
        return buffer.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaItem) return false

        return title == other.title && index == other.index && total == other.total &&
                artist == other.artist && album == other.album && duration == other.duration &&
                size == other.size && path == other.path && owner == other.owner &&
                position == other.position && uri == other.uri
    }

    /**
     * Folds the same fields that equals compares, in the same order, using Int arithmetic that
     * wraps on overflow. Example: title hash 0, index 2, total 3 gives 0, then 2, then 31*2+3 = 65
     * before artist is folded in.
     */
    override fun hashCode(): Int {
        var bytes = title.hashCode()
        bytes = 31 * bytes + index
        bytes = 31 * bytes + total
        bytes = 31 * bytes + artist.hashCode()
        bytes = 31 * bytes + album.hashCode()
        bytes = 31 * bytes + duration.hashCode()
        bytes = 31 * bytes + size.hashCode()
        bytes = 31 * bytes + path.hashCode()
        bytes = 31 * bytes + (owner?.hashCode() ?: 0)
        bytes = 31 * bytes + position
        bytes = 31 * bytes + (uri?.hashCode() ?: 0)
        return bytes
    }
}
