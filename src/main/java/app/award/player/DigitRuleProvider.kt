/*
 * Maps a Float value onto six bands. bucketIndex gives the band index and pickRandomDigits draws a
 * random count from that band's range. getRanges lists six integer ranges, indexed 0 to 5. Both
 * value methods test the same bounds in the same order.
 */
package app.award.player

import kotlin.random.Random

class DigitRuleProvider : DigitRules {
    /**
     * A new list is built on each call, and IntRange bounds are inclusive, so the first range
     * covers 400 through 600.
     */
    override fun getRanges(): List<IntRange> {
        return listOf(
            IntRange(400, 600),
            IntRange(300, 400),
            IntRange(200, 300),
            IntRange(100, 200),
            IntRange(30, 50),
            IntRange(10, 25)
        )
    }

    override fun pickRandomDigits(currentValue: Float): Int {
        val random = Random
        // Adjacent bands share their bounds and the first matching branch wins, so 40.0 draws from
        // 7..15. Values below 0, above 90 or NaN give 1.
        if (currentValue >= 0.0 && currentValue <= 40.0) {
            return IntRange(7, 15).random(random)
        } else if (currentValue >= 40.0 && currentValue <= 50.0) {
            return IntRange(3, 7).random(random)
        } else if (currentValue >= 50.0 && currentValue <= 60.0) {
            return IntRange(2, 5).random(random)
        } else if (currentValue >= 60.0 && currentValue <= 70.0) {
            return IntRange(2, 3).random(random)
        } else if (currentValue >= 70.0 && currentValue <= 80.0) {
            return 2
        } else if (currentValue >= 80.0 && currentValue <= 90.0) {
            return IntRange(1, 2).random(random)
        } else {
            return 1
        }
    }

    override fun bucketIndex(currentValue: Float): Int {
        if (currentValue >= 0.0 && currentValue <= 40.0) {
            return 0
        } else if (currentValue >= 40.0 && currentValue <= 50.0) {
            return 1
        } else if (currentValue >= 50.0 && currentValue <= 60.0) {
            return 2
        } else if (currentValue >= 60.0 && currentValue <= 70.0) {
            return 3
        } else if (currentValue >= 70.0 && currentValue <= 80.0) {
            return 4
        } else if (currentValue >= 80.0 && currentValue <= 90.0) {
            return 5
        } else {
            // Values above 90, below 0 or NaN get the same index 5 as the 80 to 90 band.
            return 5
        }
    }

}
