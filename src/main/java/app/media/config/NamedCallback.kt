/*
 * Binds a label to a suspending action that yields a Boolean, with a mutable state starting at 1
 * that equals and hashCode ignore.
 */
package app.media.config

import app.codec.base64.Base64Decoder
import app.crypto.StringDecryptor
import app.text.SpanHelper

class NamedCallback(
    val label: String,
    val action: suspend () -> Boolean
) {
    var state: Int = 1

    /**
     * Two instances are equal when their labels match and their action objects compare equal under
     * the function object's own equals.
     */
    override fun equals(other: Any?): Boolean = this === other ||
            (other is NamedCallback && label == other.label && action == other.action)

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = (31 * result) + action.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decoder.decode(byteArrayOf(), 49)).append(label)
            .append(StringDecryptor.decrypt(byteArrayOf(), 196)).append(action)
        return SpanHelper.finish(byteArrayOf(), 225, builder)
    }
}
