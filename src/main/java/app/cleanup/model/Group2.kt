/*
 * Holds a mutable group of MediaItem entries with an enabled flag, a title and a Long sort order,
 * and compares groups by value. equals and hashCode read the same four fields, and toString mixes
 * StringDecoder and Base64Decoder output with those values before SpanHelper produces the final
 * text.
 */
package app.cleanup.model

import StringDecryptor.StringDecryptor.StringDecoder
import app.codec.base64.Base64Decoder
import app.media.model.MediaItem
import app.text.SpanHelper

class Group2(
    enabled: Boolean = true,
    title: String = "",
    sortOrder: Long = 0,
    entries: @JvmSuppressWildcards MutableList<MediaItem>? = null
) {
    var enabled = true
    var title: String
    var sortOrder: Long
    var entries: MutableList<MediaItem>? = null
    
    /**
     * These assignments replace the field initializers, so the constructor arguments, or their
     * defaults, are what a new instance holds.
     */
    init {
        this.enabled = enabled
        this.title = title
        this.sortOrder = sortOrder
        this.entries = entries
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Group2) return false
        return enabled == other.enabled &&
                title == other.title &&
                sortOrder == other.sortOrder &&
                entries == other.entries
    }
    
    /**
     * Each field feeds the hash, so changing one after adding the group to a hash-based collection
     * can make it unfindable there; a null entries list hashes as 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + sortOrder.hashCode()
        result = 31 * result + entries.hashCode()
        return result
    }
    
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 71)).append(enabled)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 83)).append(title)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 161)).append(sortOrder)
            .append(StringDecoder.decode(byteArrayOf(), 159)).append(entries)
        return SpanHelper.completeString(byteArrayOf(), 132, builder)
    }
}
