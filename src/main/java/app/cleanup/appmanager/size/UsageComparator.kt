/*
 * Orders MenuItem by count, highest first, by swapping the arguments to compareValues; a null item
 * throws.
 */
package app.cleanup.appmanager.size

import cleanup.point.model.MenuItem

// 自定义比较器类，按 value 降序比较 MenuItem 对象
class UsageComparator<T> : Comparator<MenuItem> {
    override fun compare(o1: MenuItem?, o2: MenuItem?): Int {
        return compareValues(o2!!.count, o1!!.count)
    }
}
