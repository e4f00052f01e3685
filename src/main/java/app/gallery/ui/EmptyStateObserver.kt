package app.gallery.ui

import android.view.View
import app.text.SpanHelper
import support.lifecycle.Observer

class EmptyStateObserver<T> constructor(
    val owner: ImageSelectFragment,
) : Observer<List<T>> {

    override fun onChanged(o: List<T>) {
        owner.selectedItems.clear()
        owner.selectedItems.addAll(o)
        if (owner.selectedItems.isEmpty()) {
            SpanHelper.setCheckedVisibility(byteArrayOf(), 31, owner.binding.emptyLayout, View.VISIBLE)
            owner.binding.headerBar.visibility = View.GONE
            owner.binding.divider.visibility = View.GONE
            owner.binding.bottomBar.visibility = View.GONE
        } else {
            SpanHelper.applyCheckedVisibility(byteArrayOf(), 168, owner.binding.emptyLayout, View.GONE)
            owner.binding.headerBar.visibility = View.VISIBLE
            owner.binding.divider.visibility = View.VISIBLE
            owner.binding.bottomBar.visibility = View.VISIBLE
        }
        owner.adapter.setData(owner.selectedItems)
        owner.adapter.notifyDataSetChanged()
    }
}
