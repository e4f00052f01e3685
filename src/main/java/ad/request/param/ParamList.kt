/*
 * Wraps a mutable list of ParamEntry items with a linear lookup and a check for one decoded type
 * tag. Equality and hashing defer to the list itself, so both order and contents count.
 */
package ad.request.param

import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder

class ParamList(val items: MutableList<ParamEntry>) {
    fun hasType(param: ParamEntry?): Boolean {
        // Returns false for a null entry, because the safe call yields null, which never equals
        // the decoded tag.
        return param?.type == Base64Decoder.decode(byteArrayOf(), 123)
    }

    // filed: 1 matches the type, 2 matches the value, anything else matches the key
    fun findEntry(name: String, filed: Int = 0): ParamEntry? {
        // Scans in list order and returns the first match, so with duplicates the earliest entry
        // wins. An empty list or no match gives null.
        for (item in items) {
            if (when (filed) {
                    1 -> item.type
                    2 -> item.value
                    else -> item.key
                } == name
            ) {
                return item
            }
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParamList) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 134) + items + ")"
    }

}
