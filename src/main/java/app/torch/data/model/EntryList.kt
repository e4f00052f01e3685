package app.torch.data.model

import app.text.SpanHelper
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * Holds a nullable entry list with value equality: two holders are equal when their lists are
 * equal or both null.
 */
class EntryList(@JvmField var entries: List<StatusEntry>?) {
    override fun equals(other: Any?): Boolean {
        return (this === other) || ((other is EntryList) && entries == other.entries)
    }

    /**
     * A null list hashes to zero.
     */
    override fun hashCode() = entries?.hashCode() ?: 0

    override fun toString(): String {
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 33)).append(entries)
        return SpanHelper.appendDecoded(byteArrayOf(), 230, builder)
    }
}
