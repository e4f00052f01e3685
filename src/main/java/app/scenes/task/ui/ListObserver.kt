/*
 * Replaces the adapter's whole item list on each emission and redraws every row, attaching the
 * fragment's shared adapter if needed.
 */
package app.scenes.task.ui

import androidx.lifecycle.Observer
import app.text.SpanHelper

/**
 * 列表数据观察者
 *
 * 监听列表数据变化，绑定适配器并刷新列表
 */
class ListObserver(
    val fragment: TaskFragment
) : Observer<List<Any>> {

    override fun onChanged(items: List<Any>) {
        // The adapter is attached only when this lookup yields null; otherwise the RecyclerView
        // keeps its current adapter.
        if (SpanHelper.getAdapter(byteArrayOf(), 14, fragment.requireBinding().recyclerView) == null) {
            fragment.requireBinding().recyclerView.adapter = fragment.adapter
        }
        fragment.adapter.items = items
        fragment.adapter.notifyDataSetChanged()
    }
}
