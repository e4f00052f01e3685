/*
 * Orders menu items by getFileSize, and the arguments to compareValues are swapped to give the
 * descending order noted below.
 */
package app.cleanup.appmanager.size

import cleanup.point.model.MenuItem

class ItemOrderComparator : Comparator<MenuItem> {

    // Larger file sizes come first
    override fun compare(first: MenuItem, second: MenuItem): Int {
        return compareValues(second.getFileSize(), first.getFileSize())
    }
}
