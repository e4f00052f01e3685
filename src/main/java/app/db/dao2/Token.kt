/*
 * Token is a value holder for a type code, a name, seven text fields and a boolean flag. Equality
 * and hashing both use exactly the ten constructor properties, so index and tag never affect
 * either. toString appends each of those properties after a decoded separator, then hands the
 * builder to SpanHelper.appendDecoded for the returned text.
 */
package app.db.dao2

import app.codec.text.TextDecoder
import app.text.SpanHelper
import StringDecryptor.StringDecryptor.StringDecoder

class Token(
    val type: Int,
    val name: String,
    val title: CharSequence,
    var summary: CharSequence,
    var detail: CharSequence,
    var subtitle: CharSequence,
    var iconText: CharSequence,
    var label: CharSequence,
    var hint: CharSequence,
    var result: Boolean = true
) {
    /**
     * Starts at -1 and is left out of equals, hashCode and toString.
     */
    var index: Int = -1
    var tag: CharSequence = TextDecoder.decode(byteArrayOf(), 182)

    /**
     * Text fields are compared with their own equals, so a String title never equals a non-String
     * title with the same characters.
     */
    override fun equals(t: Any?): Boolean {
        if (this === t) return true
        if (t !is Token) return false
        if (type != t.type) return false
        if (name != t.name) return false
        if (title != t.title) return false
        if (summary != t.summary) return false
        if (detail != t.detail) return false
        if (subtitle != t.subtitle) return false
        if (iconText != t.iconText) return false
        if (label != t.label) return false
        if (hint != t.hint) return false
        if (result != t.result) return false
        return true
    }

    /**
     * Uses the same fields as equals, so equal tokens hash alike; with type 2, result1 starts at
     * 2, then becomes 62 plus name.hashCode().
     */
    override fun hashCode(): Int {
        var result1 = type
        result1 = 31 * result1 + name.hashCode()
        result1 = 31 * result1 + title.hashCode()
        result1 = 31 * result1 + summary.hashCode()
        result1 = 31 * result1 + detail.hashCode()
        result1 = 31 * result1 + subtitle.hashCode()
        result1 = 31 * result1 + iconText.hashCode()
        result1 = 31 * result1 + label.hashCode()
        result1 = 31 * result1 + hint.hashCode()
        return 31 * result1 + if (result) 1 else 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 179)).append(type)
            .append(TextDecoder.decode(byteArrayOf(), 105)).append(name)
            .append(TextDecoder.decode(byteArrayOf(), 53)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 141)).append(summary)
            .append(TextDecoder.decode(byteArrayOf(), 56)).append(detail)
            .append(TextDecoder.decode(byteArrayOf(), 94)).append(subtitle)
            .append(StringDecoder.decode(byteArrayOf(), 36)).append(iconText)
            .append(StringDecoder.decode(byteArrayOf(), 189)).append(label)
            .append(TextDecoder.decode(byteArrayOf(), 90)).append(hint)
            .append(TextDecoder.decode(byteArrayOf(), 6)).append(result)
        // toString returns whatever appendDecoded produces from the builder, not the builder's
        // text directly.
        return SpanHelper.appendDecoded(byteArrayOf(-81), 134, builder)
    }
}
