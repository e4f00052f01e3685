/*
 * Casts the raw result to ApiResponse and returns its data as AppConfig. A code other than 200
 * throws ApiResponseException. Its text is a decoded prefix, the code, a decoded separator and the
 * response message. On 200 it first launches a job with a ConfigDataStore built from the response
 * and stores that job in jobRef for the caller.
 */
package app.auth

import StringDecryptor.StringDecryptor.StringDecoder
import com.tz.gg.appproxy.config.ApiResponseException
import kotlin.jvm.internal.Ref
import oOO00O0o.oooo00.oO00o0O0

internal class ConfigResponseMapper<T, R>(private val jobRef: Ref.ObjectRef<Any?>) :
    Ooooo.oooo00.oooo00.oo0oOo.oOo000o<Any?, AppConfig> {

    override fun apply(result: Any?): AppConfig {
        val resp = result as ApiResponse<*>
        if (resp.code != 200) {
            // the message prefix is decoded in place, each byte xor-ed with the one before it
            val bytes = byteArrayOf()
            var index = 23
            while (index >= 1) {
                val previous = index - 1
                bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
                index = previous
            }
            bytes[0] = (88 xor bytes[0].toInt()).toByte()
            val strData = StringBuilder()
                .append(String(bytes, Charsets.UTF_8))
                .append(' ')
                .append(resp.code)
                .append(StringDecoder.decode(byteArrayOf(), 149))
                .append(resp.message)
                .toString()
            val code = resp.code
            var message = resp.message
            // A null message becomes empty, so the exception always gets a non-null message.
            if (message == null) message = ""
            throw ApiResponseException(strData, code, message)
        }
        jobRef.element = Ooooo.oooo00.oooo00.ooO000o0.oooo00.ooOo0o0O(
            oO00o0O0.OooO0oo, null, null, ConfigDataStore(resp), 3, null
        )
        // A 200 response with null data throws a NullPointerException here, and data of another
        // type fails the cast.
        return resp.data!! as AppConfig
    }
}
