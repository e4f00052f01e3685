/*
 * Immutable value combining a NetworkState with an availability flag, an error code and a message.
 * equals and hashCode both cover all four fields, so two statuses built from the same values
 * compare and hash equally. toString appends a label before each field and returns the result of
 * BuilderDecoder.build on that builder.
 */
package app.network.model

import app.codec.base64.Base64Decoder
import app.codec.text.BuilderDecoder
import com.vellafen.peldenia.manager.network.NetworkState
import StringDecryptor.StringDecryptor.StringDecoder

class NetworkStatus(
    val state: NetworkState,
    val available: Boolean,
    val errorCode: Int,
    val message: String,
) {

    /**
     * Combines fields with the 31-multiplier pattern in the same order equals checks them, keeping
     * hashing consistent with equality.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + (if (available) 1 else 0)
        result = 31 * result + errorCode.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkStatus) return false
        if (state != other.state) return false
        if (available != other.available) return false
        if (errorCode != other.errorCode) return false
        if (message != other.message) return false
        return true
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decoder.decode(byteArrayOf(), 83)).append(state)
            .append(StringDecoder.decode(byteArrayOf(), 127)).append(available)
            .append(StringDecoder.decode(byteArrayOf(), 196)).append(errorCode)
            .append(StringDecoder.decode(byteArrayOf(), 220)).append(message)
        return BuilderDecoder.build(byteArrayOf(65), 104, builder)
    }
}
