/*
 * Orders MenuItem entries by descending modifiedTime by swapping o1 and o2 in compareValues.
 */
package app.cleanup.appmanager.size

import cleanup.point.model.MenuItem
import java.util.Comparator

class EntryDescComparator<T> : Comparator<MenuItem> {
    override fun compare(o1: MenuItem, o2: MenuItem): Int = compareValues(o2.modifiedTime, o1.modifiedTime)
}
