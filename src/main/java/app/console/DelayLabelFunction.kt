/*
 * An Rx Function that turns a stored timestamp into a labelled delay line: label, interval and a
 * prefix that changes while the timestamp is within delay seconds of now.
 */
package app.console

import StringDecryptor.StringDecryptor.StringDecoder
import app.strings.text.base.TextAppender
import io.reactivex.rxjava3.functions.Function
import app.util.cipher.StringCipher
import kotlin.math.abs

class DelayLabelFunction(val delay: Long, val label: String) : Function<Long, String> {
    override fun apply(t: Long): String {
        var dirtyPrefix = StringDecoder.decode(byteArrayOf(), 41)
        if (delay > 0L) {
            val currentMills = System.currentTimeMillis()
            // Using abs means a future timestamp also counts as recent; with delay 60 and a
            // timestamp 30000 ms old, 30 < 60 selects the other prefix.
            val elapsedSeconds = abs(currentMills - t) / 1000L
            if (elapsedSeconds < delay) {
                dirtyPrefix = StringCipher.decode(byteArrayOf(44), 98)
            }
        }
        val interval = if (delay != -1L) delay.toString() else StringDecoder.decode(byteArrayOf(), 9)
        val builder = StringBuilder()
        builder.append(label)
        TextAppender.appendPart(byteArrayOf(67, 99), 121, builder, interval)
        return TextAppender.appendAndFinish(byteArrayOf(), 107, builder, dirtyPrefix)
    }
}
