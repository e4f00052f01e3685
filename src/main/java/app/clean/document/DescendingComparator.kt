/*
 * Orders MediaItem values by duration, longest first.
 */
package app.clean.document

import app.media.model.MediaItem
import kotlin.comparisons.compareValues
import java.util.Comparator

/**
 * 按时长降序排序的比较器
 */
class DescendingComparator<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val durationA = (a as MediaItem).duration
        val durationB = (b as MediaItem).duration
        // The arguments are swapped: with a lasting 30 and b lasting 10, this compares 10 to 30,
        // returns a negative value and puts a first.
        return compareValues(durationB, durationA)
    }
}
