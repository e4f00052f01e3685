package app.battery.rx

import app.codec.StringCodec
import app.battery.rx.LockScreenConfig as LockScreenLog
import app.shared.base.text.codec.TextCodec
import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs

/**
 * Maps a timestamp to true when more than [thresholdSeconds] seconds have passed since it,
 * logging the elapsed time.
 */
class IdleTimeoutMapper(
    val thresholdSeconds: Long,
) : Function<Long, Boolean> {

    override fun apply(lastScreenOnTimestamp: Long): Boolean {
        val now = System.currentTimeMillis()
        val idleSeconds = abs(now - lastScreenOnTimestamp) / 1000
        val logger = LockScreenLog.newSecondaryRef()
        val builder = StringBuilder()
        // decode the log message prefix
        val bs = byteArrayOf()
        for (i in 9 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (112 xor bs[0].toInt()).toByte()
        logger.info(
            builder.append(String(bs, Charsets.UTF_8))
                .append(TextCodec.decode(byteArrayOf(), 107)).append(thresholdSeconds)
                .append(StringCodec.decode(byteArrayOf(), 206)).append(idleSeconds).append(']').toString()
        )
        return idleSeconds > thresholdSeconds
    }
}
