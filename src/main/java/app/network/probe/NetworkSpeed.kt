/*
 * Estimates download rate by comparing the received-byte counter with the previous sample, and
 * turns byte counts into display strings and size buckets. getSpeed keeps the last counter and
 * timestamp in shared companion fields, so each call measures the interval since the previous
 * call. formatBytes and sizeLabel depend only on their argument and use binary units with
 * strictly-greater thresholds.
 */
package app.network.probe

import android.net.TrafficStats
import app.codec.base64.Base64Decoder
import app.context.appContext
import java.util.Locale
import oo0o00O0.oO0oOOoO.oooOOo0

class NetworkSpeed {
    companion object {
        @Volatile
        private var lastTimeMillis: Long = 0

        @Volatile
        private var lastRxBytes: Long = 0
        private val TAG: String = oooOOo0.oo0ooO0(byteArrayOf(), 98)

        /**
         * Returns bytes per second: 50,000 new bytes over 500 ms gives 50,000 * 1000 / 500 =
         * 100,000. The first call compares against a zero timestamp, so its bytes are spread over
         * the whole epoch.
         */
        fun getSpeed(): Long {
            // The per-uid counter only decides support; the value used is the device-wide total,
            // or 0 when unsupported.
            val rxBytes =
                if (TrafficStats.getUidRxBytes(appContext.applicationInfo.uid) == TrafficStats.UNSUPPORTED.toLong()) {
                    0L
                } else {
                    TrafficStats.getTotalRxBytes()
                }
            val now = System.currentTimeMillis()
            // With float division, two calls in the same millisecond give Infinity or NaN, which
            // toLong turns into Long.MAX_VALUE or 0.
            val speed = (rxBytes - lastRxBytes) * 1000.0f / (now - lastTimeMillis)
            Logger.logDebug(
                oooOOo0.oo0ooO0(byteArrayOf(), 64), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 84)
                        + (rxBytes - lastRxBytes) + oooOOo0.oo0ooO0(byteArrayOf(), 206) + (now - lastTimeMillis) + oooOOo0.oo0ooO0(
                    byteArrayOf(), 57
                ) + speed
            )
            lastTimeMillis = now
            lastRxBytes = rxBytes
            return speed.toLong()
        }

        /**
         * Exactly 1024 bytes falls to the last branch; 1,572,864 bytes exceeds 1 MiB and is
         * formatted as 1.5 in MiB scale.
         */
        fun formatBytes(bytes: Long): String {
            if (bytes > 1024 * 1024 * 1024) {
                return String.format(
                    Locale.getDefault(), oooOOo0.oo0ooO0(byteArrayOf(), 36), bytes / 1024.0f / 1024.0f / 1024.0f
                )
            }
            if (bytes > 1024 * 1024) {
                return String.format(
                    Locale.getDefault(), oooOOo0.oo0ooO0(byteArrayOf(), 90), bytes / 1024.0f / 1024.0f
                )
            }
            return if (bytes > 1024) {
                String.format(Locale.getDefault(), oooOOo0.oo0ooO0(byteArrayOf(), 214), bytes / 1024.0f)
            } else String.format(
                Locale.getDefault(), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 41), 1.0f * bytes
            )
        }

        fun sizeLabel(sizeBytes: Long): String {
            if (sizeBytes > 10 * 1024 * 1024) {
                return Base64Decoder.decodeAndDecrypt(byteArrayOf(), 66)
            }
            if (sizeBytes > 1024 * 1024) {
                return oooOOo0.oo0ooO0(byteArrayOf(), 47)
            }
            if (sizeBytes > 512 * 1024) {
                return oooOOo0.oo0ooO0(byteArrayOf(), 249)
            }
            if (sizeBytes > 100 * 1024) {
                return oooOOo0.oo0ooO0(byteArrayOf(), 35)
            }
            return if (sizeBytes > 1024) {
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 49)
            } else Base64Decoder.decodeAndDecrypt(byteArrayOf(), 139)
        }
    }
}
