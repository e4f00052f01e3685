/*
 * Gson-mapped scene parameters whose fields default to decoded strings and zero. Callers test
 * atCtr and reportCtr against other decoded values, read atTime directly and read actType as an
 * integer.
 */
package app.auth

import StringDecryptor.StringDecryptor.StringDecoder
import app.util.cipher.StringCipher
import com.google.gson.annotations.SerializedName

internal data class SceneParams(
    @SerializedName("atCtr")
        private val atCtr: String? = StringDecoder.decode(byteArrayOf(), 2),
    @SerializedName("atTime")
        private var atTime: Long = 0,
    @SerializedName("reportCtr")
        private var reportCtr: String? = StringDecoder.decode(byteArrayOf(), 16),
    @SerializedName("actType")
        private val act: String = StringCipher.decrypt(byteArrayOf(), 201),
) {

    fun reportCtrMatches(): Boolean {
        return reportCtr == StringDecoder.decode(byteArrayOf(), 14)
    }

    fun atTimestamp(): Long {
        return atTime
    }

    fun atCtrMatches(): Boolean {
        return atCtr == StringCipher.decrypt(byteArrayOf(), 145)
    }

    // falls back to 0 when actType is not a number
    fun actTypeValue(): Int {
        return try {
            // For example, "3" gives 3, while "abc" throws NumberFormatException and so gives 0.
            Integer.parseInt(act)
        } catch (ex: Exception) {
            0
        }
    }
}
