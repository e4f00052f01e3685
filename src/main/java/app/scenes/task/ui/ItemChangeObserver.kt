/*
 * Refreshes one list row per emitted position; a null or out-of-range position is ignored instead
 * of being passed to the adapter.
 */
package app.scenes.task.ui

import androidx.lifecycle.Observer

/**
 * 列表项变更观察者
 *
 * 当外部通知某个位置的数据更新时，刷新对应的列表项显示
 */
class ItemChangeObserver(
    val fragment: TaskFragment
) : Observer<Int?> {

    override fun onChanged(position: Int?) {
        // A null position becomes -1, which fails the range check. With 5 items, only positions 0
        // to 4 refresh a row.
        val targetPosition = position ?: -1
        val totalItems = fragment.adapter.items.size
        if (targetPosition in 0 until totalItems) {
            fragment.adapter.notifyItemChanged(targetPosition)
        }
    }
}
