package app.nav

import android.os.SystemClock
import kotlin.math.abs
import kotlin.math.max

/**
 * Measures the time since the last [start] with [SystemClock.elapsedRealtime].
 */
class Timer {
    @JvmField
    var startTime: Long = 0
    @JvmField
    var stopTime: Long = 0

    /**
     * Restarts and returns the elapsed time when it is unknown or exceeds [duration];
     * otherwise returns -1.
     */
    fun remainingTime(duration: Long): Long {
        val elapsed = elapsed()
        if (elapsed == -1L || elapsed > duration) {
            start()
            return max(elapsed, 0)
        }
        return -1
    }

    fun elapsed(): Long {
        if (stopTime == 0L) return -1

        val start = startTime.takeIf { it > 0L } ?: SystemClock.elapsedRealtime()
        val elapsed = abs(stopTime - start)

        return elapsed
    }

    fun start(): Long {
        val now = SystemClock.elapsedRealtime()
        stopTime = now
        startTime = 0
        return now
    }
}
