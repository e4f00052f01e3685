package app.framework.core.base.util.format

/** A byte count as a number (one decimal) and its unit, in the largest unit that keeps the number at least 1. */
object SizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    private fun unitIndex(size: Long): Int {
        var index = 0
        var value = size.toDouble()
        while (value >= 1024 && index < units.size - 1) {
            value /= 1024
            index++
        }
        return index
    }

    fun formatNumber(size: Long): String {
        val index = unitIndex(size)
        var value = size.toDouble()
        repeat(index) { value /= 1024 }
        return String.format("%.1f", value)
    }

    fun formatUnit(size: Long): String = units[unitIndex(size)]
}
