/*
 * Orders MenuItem entries by ascending getFileSize(), so smaller files sort before larger ones.
 */
package app.cleanup.appmanager.size

import cleanup.point.model.MenuItem
import java.util.Comparator

class EntryKeyComparator<T> : Comparator<MenuItem> {
    override fun compare(o1: MenuItem, o2: MenuItem): Int = compareValues(o1.getFileSize(), o2.getFileSize())
}
