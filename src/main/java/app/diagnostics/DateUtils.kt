/*
 * Counts the calendar days between a timestamp and the current time, in the default time zone,
 * whichever of the two comes first.
 */
package app.diagnostics

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

object DateUtils {

    /**
     * 计算给定时间与当前时间间隔几天
     */
    fun daysFromNow(aDate: Long): Int {
        val nowDate = Date().time
        var offset = 0
        var bigD = nowDate
        var littleD = aDate
        // Swaps the two instants so that littleD is the earlier one, which keeps the result from
        // ever being negative.
        if (aDate >= nowDate) {
            bigD = aDate
            littleD = nowDate
        }

        val ca1 = Calendar.getInstance()
        val ca2 = Calendar.getInstance()
        ca1.timeInMillis = littleD
        ca2.timeInMillis = bigD
        val year1 = ca1.get(Calendar.YEAR)
        val year2 = ca2.get(Calendar.YEAR)
        // Within one year the answer is the day-of-year difference; after the swap year2 is never
        // below year1, so the other case leaves offset at 0.
        if (year2 <= year1) {
            if (year2 == year1) {
                val day1 = ca1.get(Calendar.DAY_OF_YEAR)
                val day2 = ca2.get(Calendar.DAY_OF_YEAR)
                offset = day2 - day1
            }
            return offset
        } else {
            val day1 = ca1.get(Calendar.DAY_OF_YEAR)
            val day2 = ca2.get(Calendar.DAY_OF_YEAR)
            // Across years it adds the days left in the first year, the full length of each middle
            // year and day2 of the last year; Dec 31 2023 (day 365) to Jan 2 2024 gives 365 - 365
            // + 2 = 2.
            for (y in year1..year2) {
                offset += when (y) {
                    year1 -> {
                        if (GregorianCalendar().isLeapYear(year1)) {
                            366 - day1
                        } else {
                            365 - day1
                        }
                    }
                    year2 -> {
                        day2
                    }
                    else -> {
                        if (GregorianCalendar().isLeapYear(y)) {
                            366
                        } else {
                            365
                        }
                    }
                }

            }
        }
        return offset
    }
}
