/*
 * Holds a pair of Long ids, a nullable list of Group2 and a hasMore flag, and compares pages by
 * value. items is compared by list contents, so a Page's equality and hash depend on the equals
 * and hashCode of each Group2 in it.
 */
package app.cleanup.model

import StringDecryptor.StringDecryptor.StringDecoder
import app.codec.base64.Base64Decoder
import app.text.SpanHelper

class Page(
    startId: Long = 0,
    endId: Long = 0,
    items: @JvmSuppressWildcards MutableList<Group2>? = null,
    hasMore: Boolean = false
) {
    var startId = 0L
    var endId = 0L
    var items: MutableList<Group2>? = null
    var hasMore: Boolean
    
    init {
        this.startId = startId
        this.endId = endId
        this.items = items
        this.hasMore = hasMore
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Page) return false
        return startId == other.startId &&
                endId == other.endId &&
                items == other.items &&
                hasMore == other.hasMore
    }
    
    /**
     * Example: startId 1, endId 2, items null and hasMore false give 1, then 31 + 2 = 33, then 33
     * * 31 = 1023, then 1023 * 31 = 31713.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + startId.hashCode()
        result = 31 * result + endId.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (if (hasMore) 1 else 0)
        return result
    }
    
    /**
     * Appends StringDecoder or Base64Decoder output before each field, then
     * SpanHelper.finishString turns the builder into the returned text.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 20)).append(startId)
            .append(StringDecoder.decode(byteArrayOf(), 53))
            .append(endId)
            .append(StringDecoder.decode(byteArrayOf(), 14)).append(items)
            .append(StringDecoder.decode(byteArrayOf(), 18)).append(hasMore)
        return SpanHelper.finishString(byteArrayOf(-24), 193, builder)
    }
}
