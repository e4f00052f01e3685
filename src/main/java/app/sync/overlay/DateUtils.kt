/*
 * Date helpers: one checks whether a millisecond timestamp falls on a different day of the year
 * than the current moment, and the other formats a Date with a pattern in the default locale.
 */
package app.sync.overlay

import app.codec.base64.Base64Decoder
import oo0o00O0.oO0oOOoO.oooOOo0
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    init {
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 127)
        oooOOo0.oo0ooO0(byteArrayOf(), 88)
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 121)
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 107)
        oooOOo0.oo0ooO0(byteArrayOf(), 212)
    }

    fun isDifferentDay(timestamp: Long?): Boolean {
        if (timestamp == null) return false
        val calendar = Calendar.getInstance()
        val previousCalendar = Calendar.getInstance()
        calendar.setTimeInMillis(timestamp)
        // Compares only the day-of-year field, so 23:59 one evening and 00:01 the next morning
        // count as different days.
        return calendar.get(6) != previousCalendar.get(6)
    }

    fun formatDate(date: Date, pattern: String): String {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        return sdf.format(date)
    }
}
