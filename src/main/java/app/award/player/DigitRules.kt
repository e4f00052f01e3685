/*
 * Contract mapping a value to a band index, a digit count and a list of ranges.
 */
package app.award.player

interface DigitRules {
    fun getRanges(): List<IntRange>
    fun pickRandomDigits(currentValue: Float): Int
    // 当前值所在区间的下标
    fun bucketIndex(currentValue: Float): Int
}
