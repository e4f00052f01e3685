/*
 * Wraps an outcome as a numeric code, an optional message and an optional value of type T; only
 * code 0 counts as success.
 */
package app.media.model

import app.common.format.builder.ToStringHelper
import StringDecryptor.StringDecryptor.StringDecoder
import app.util.cipher.StringCipher

class Result2<T>(
    var code: Int,
    var message: String? = null,
    var value: T? = null
) {
    /**
     * The companion is empty, but it lets extension functions be declared on Result2.Companion.
     */
    companion object

    fun isSuccess(): Boolean {
        return code == 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type argument is erased at runtime, so Result2<Int>(1) equals Result2<String>(1)
        // when both message and value are null.
        if (other !is Result2<*>) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (value != other.value) return false

        return true
    }

    /**
     * For code 2 with no message and no value, the hash is 31 * (31 * 2 + 0) + 0 = 1922.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    /**
     * The value and the closing ')' are handed to ToStringHelper.appendAndBuild instead of being
     * appended here.
     */
    override fun toString(): String {
        return ToStringHelper.appendAndBuild(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 53)).append(code)
                .append(StringDecoder.decode(byteArrayOf(), 234)).append(message)
                .append(StringCipher.decode(byteArrayOf(), 123)),
            value,
            ')'
        )
    }
}
