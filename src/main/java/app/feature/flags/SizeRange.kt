/*
 * Supplies four integers: minimum and maximum version, priority and level.
 */
package app.feature.flags

interface SizeRange {
    fun getMinVersion(): Int

    fun getMaxVersion(): Int

    fun getPriority(): Int

    fun getLevel(): Int
}
