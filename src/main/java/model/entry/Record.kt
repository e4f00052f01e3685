/*
 * Holds an id, count, name and value, all nullable, with value equality and hashing over those
 * four and a toString built through SpanHelper.
 */
package model.entry

import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder
import app.text.SpanHelper

class Record(
    val id: Long?,
    val count: Int?,
    val name: String?,
    val value: String?
) {

    /**
     * The no-argument form fills every field with a non-null default, so it never yields nulls.
     */
    constructor() : this(0, 0, "", "")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Record) return false

        return id == other.id && count == other.count &&
                name == other.name && value == other.value
    }

    override fun hashCode(): Int {
        // Example: id 1 and count 2 give 1, then 31*1+2 = 33 before name and value are folded in.
        var bytes = id.hashCode()
        bytes = 31 * bytes + count.hashCode()
        bytes = 31 * bytes + name.hashCode()
        bytes = 31 * bytes + value.hashCode()
        return bytes
    }

    override fun toString(): String {
        val buffer = StringBuilder()
        buffer.append(StringDecoder.decode(byteArrayOf(), 83)).append(id)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 217)).append(count)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 20)).append(name)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 234)).append(value)
        return SpanHelper.build(byteArrayOf(-101), 178, buffer)
    }
}
