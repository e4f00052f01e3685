package app.battery.rx

import Ooooo.oooo00.oooo00.oo0oOo.oOo000o
import app.codec.base64.Base64Decoder
import text.crypt.StringFogDecryptor
import kotlin.math.abs

/** 定时滤波：检测时间间隔是否超过阈值 */
class ElapsedTimeFilter<T, R>(val timeoutSeconds: Long) :
    oOo000o<Long, Boolean> {
    override fun apply(event: Long): Boolean {
        val elapsed = abs(System.currentTimeMillis() - event) / 1000L
        val logger = LockScreenConfig.newQuaternaryRef()
        val bs = byteArrayOf()
        var i = 11
        while (i >= 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            i--
        }
        bs[0] = (195 xor bs[0].toInt()).toByte()
        logger.info(
            String(bs, Charsets.UTF_8) + StringFogDecryptor.decrypt(byteArrayOf(), 88) + this.timeoutSeconds +
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 132) + elapsed + ']'
        )
        return elapsed > this.timeoutSeconds
    }
}
