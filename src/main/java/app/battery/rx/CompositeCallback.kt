/*
 * Fans battery events out to the sinks in listeners, letting a set of them act as one
 * BatteryEventSink. Callers add sinks to the public set directly. Each event method loops over the
 * set, catches any exception a sink throws and passes it to ErrorLogger with a message.
 */
package app.battery.rx

import app.base.log.ErrorLogger
import java.util.LinkedHashSet

class CompositeCallback : BatteryEventSink {

    /** Registered listeners */
    val listeners = LinkedHashSet<BatteryEventSink>()

    override fun setCharging(charging: Boolean) {
        try {
            // LinkedHashSet keeps insertion order and ignores a duplicate add, so each sink gets
            // the event once, in the order it was added. An exception from one sink ends the loop,
            // so the sinks after it miss this event.
            listeners.forEach { it.setCharging(charging) }
        } catch (e: Exception) {
            // decode the log message
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (220 xor bs[0].toInt()).toByte()
            ErrorLogger.error(e, String(bs, Charsets.UTF_8))
        }
    }

    override fun start() {
        try {
            listeners.forEach { it.start() }
        } catch (e: Exception) {
            // decode the log message
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (176 xor bs[0].toInt()).toByte()
            ErrorLogger.error(e, String(bs, Charsets.UTF_8))
        }
    }

    override fun reportError(e: Throwable) {
        try {
            // The catch variable is e2 so that the sink's own failure is logged, not the error e
            // being forwarded.
            listeners.forEach { it.reportError(e) }
        } catch (e2: Exception) {
            // decode the log message
            val bs = byteArrayOf()
            for (i in 26 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (20 xor bs[0].toInt()).toByte()
            ErrorLogger.error(e2, String(bs, Charsets.UTF_8))
        }
    }

    override fun stop() {
        try {
            // Like the other events, one throwing sink stops delivery to the sinks after it.
            listeners.forEach { it.stop() }
        } catch (e: Exception) {
            // decode the log message
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (196 xor bs[0].toInt()).toByte()
            ErrorLogger.error(e, String(bs, Charsets.UTF_8))
        }
    }

    override fun release() {
        try {
            listeners.forEach { it.release() }
        } catch (e: Exception) {
            // decode the log message
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (11 xor bs[0].toInt()).toByte()
            ErrorLogger.error(e, String(bs, Charsets.UTF_8))
        }
    }
}
