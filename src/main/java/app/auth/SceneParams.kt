package app.auth

import StringDecryptor.StringDecryptor.StringDecoder
import app.util.cipher.StringCipher
import com.google.gson.annotations.SerializedName as O00ooo0O

internal data class SceneParams(
    @O00ooo0O("atCtr")
        private val atCtr: String? = StringDecoder.decode(byteArrayOf(), 2),
    @O00ooo0O("atTime")
        private var atTime: Long = 0,
    @O00ooo0O("reportCtr")
        private var reportCtr: String? = StringDecoder.decode(byteArrayOf(), 16),
    @O00ooo0O("actType")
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
            Integer.parseInt(act)
        } catch (ex: Exception) {
            0
        }
    }
}
