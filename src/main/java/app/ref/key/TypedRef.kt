/*
 * Pairs a type number with a Category owner as a value key: equality and hashing use exactly those
 * two fields, so equal refs land in the same map bucket.
 */
package app.ref.key

import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.media.model.Category
import oo0o00O0.oO0oOOoO.oooOOo0

class TypedRef constructor(val type: Int, val owner: Category) {
    /**
     * For type 2 and an owner hash of 10 this gives 2 * 31 + 10 = 72.
     */
    override fun hashCode(): Int = type * 31 + owner.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is TypedRef) {
            if (type != other.type || owner != other.owner)
                return false
            return true
        }
        return false
    }

    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(oooOOo0.oo0ooO0(byteArrayOf(), 7))
            append(type)
            append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 54))
            append(owner)
        }
        return SpanHelper.decodeToString(byteArrayOf(), 211, builder)
    }
}
