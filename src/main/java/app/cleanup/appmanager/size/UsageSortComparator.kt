package app.cleanup.appmanager.size

import cleanup.point.model.MenuItem

// 按使用时长升序比较 MenuItem 对象
class UsageSortComparator<T> : Comparator<MenuItem> {
    override fun compare(o1: MenuItem?, o2: MenuItem?): Int {
        return compareValues(o1!!.count, o2!!.count)
    }
}
