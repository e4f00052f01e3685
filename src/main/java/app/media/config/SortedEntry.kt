/*
 * Describes an entry by id, title and label, with a mutable rank that drives ordering; version,
 * starting at 1, takes part in neither comparison nor equality.
 */
package app.media.config

import app.codec.base64.Base64Decoder
import app.crypto.StringDecryptor
import app.text.SpanHelper

class SortedEntry(val id: Int, val title: String, val label: String, var rank: Int) : Comparable<Any> {
    var version: Int = 1

    /**
     * The cast throws ClassCastException for anything but a SortedEntry. Negative ranks sort after
     * non-negative ones: rank -1 against 2 gives 1, rank 2 against -1 gives -1, and rank 3 against
     * 5 gives -1.
     */
    override operator fun compareTo(other: Any): Int {
        if (rank == (other as SortedEntry).rank)
            return 0
        else if (rank <= -1 || (other.rank > -1 && rank > other.rank))
            return 1
        return -1
    }

    override fun equals(other: Any?): Boolean = this === other ||
            (other is SortedEntry && id == other.id && title == other.title
                    && label == other.label && rank == other.rank)

    override fun hashCode(): Int {
        var result = id
        result = (31 * result + title.hashCode())
        result = (31 * result + label.hashCode())
        result = (31 * result + rank)
        return  result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decoder.decode(byteArrayOf(), 146)).append(id)
            .append(StringDecryptor.decrypt(byteArrayOf(), 229)).append(title)
            .append(Base64Decoder.decode(byteArrayOf(), 141))
            .append(label)
            .append(StringDecryptor.decrypt(byteArrayOf(), 27)).append(rank)
        return SpanHelper.finish(byteArrayOf(), 20, builder)
    }
}
