/*
 * Orders any two MediaItem values ascending by their size.
 */
package app.clean.document

import app.media.model.MediaItem
import java.util.Comparator

/**
 * 按 size 比较两个条目
 */
class ItemOrderComparator<T>: Comparator<T> {
    override fun compare(first: T, second: T): Int {
        // Both casts throw ClassCastException unless the values are MediaItem instances.
        val firstItem = first as MediaItem
        val secondItem = second as MediaItem
        return compareValues(firstItem.size, secondItem.size)
    }

}
