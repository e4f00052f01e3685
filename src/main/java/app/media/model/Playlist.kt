/*
 * Groups Category items under an optional owner and id, with value equality over all three
 * properties and a toString passed through SpanHelper.build.
 */
package app.media.model

import StringDecryptor.StringDecryptor.StringDecoder
import app.text.SpanHelper

class Playlist(
    var owner: StringPair? = null,
    var id: Long = 0L,
    var items: List<Category>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Playlist) return false

        return owner == other.owner && id == other.id && items == other.items
    }

    override fun hashCode(): Int {
        // owner and items are nullable; Kotlin's hashCode on a null receiver yields 0, so a null
        // owner or null list hashes without throwing.
        var bytes = owner.hashCode()
        bytes = 31 * bytes + id.hashCode()
        bytes = 31 * bytes + items.hashCode()
        return bytes
    }

    override fun toString(): String {
        val buffer = StringBuilder()
        buffer.append(StringDecoder.decode(byteArrayOf(), 63)).append(owner)
            .append(StringDecoder.decode(byteArrayOf(), 127)).append(id)
            .append(StringDecoder.decode(byteArrayOf(), 144)).append(items)
        return SpanHelper.build(byteArrayOf(-34), 247, buffer)
    }
}
