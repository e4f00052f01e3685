/*
 * Orders MediaItem values by size, smallest first, through the untyped Comparator interface.
 */
package app.clean.document

import app.media.model.MediaItem
import kotlin.comparisons.compareValues
import java.util.Comparator

/**
 * 按大小升序排序的比较器
 */
class AscendingComparator<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        // Each argument is cast to MediaItem, so a null or non-MediaItem argument throws instead
        // of being ordered.
        val sizeA = (a as MediaItem).size
        val sizeB = (b as MediaItem).size
        return compareValues(sizeA, sizeB)
    }
}
