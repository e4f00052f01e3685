/*
 * Logs each ad status it receives under a fixed tag. The message is a decoded prefix, a decoded
 * separator and the status's string form.
 */
package app.dialog

import app.diagnostics.AppLog
import app.media.model.ResultCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusLogger : ResultCallback<Any?> {
    override fun accept(t: Any?) {
        // A null or non-AdStatus value throws at this cast.
        val status = t as AdStatus
        val tag = app.codec.base64.Base64Decoder.decodeAndDecrypt(byteArrayOf(), 206)
        // 异或链解码日志前缀
        val bytes = byteArrayOf()
        for (index in 12 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 142).toByte()
        AppLog.logInfo(tag, String(bytes, Charsets.UTF_8) + app.codec.base64.Base64Decoder.decodeAndDecrypt(byteArrayOf(), 119) + status)
    }
}
