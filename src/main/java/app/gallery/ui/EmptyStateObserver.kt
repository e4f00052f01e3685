/*
 * Mirrors each emitted list into the fragment's selectedItems, toggles between an empty
 * placeholder and the header, divider and bottom bar, then hands the list to the adapter.
 */
package app.gallery.ui

import android.view.View
import app.cache.model.CacheEntry
import app.text.SpanHelper
import androidx.lifecycle.Observer

class EmptyStateObserver<T> constructor(
    val owner: ImageSelectFragment,
) : Observer<List<T>> {

    override fun onChanged(o: List<T>) {
        owner.selectedItems.clear()
        // The cast assumes the observed list holds CacheEntry values whatever T is.
        owner.selectedItems.addAll(o as List<CacheEntry>)
        if (owner.selectedItems.isEmpty()) {
            SpanHelper.setCheckedVisibility(byteArrayOf(), 31, owner.mBinding.emptyLayout, View.VISIBLE)
            owner.mBinding.headerBar.visibility = View.GONE
            owner.mBinding.divider.visibility = View.GONE
            owner.mBinding.bottomBar.visibility = View.GONE
        } else {
            SpanHelper.applyCheckedVisibility(byteArrayOf(), 168, owner.mBinding.emptyLayout, View.GONE)
            owner.mBinding.headerBar.visibility = View.VISIBLE
            owner.mBinding.divider.visibility = View.VISIBLE
            owner.mBinding.bottomBar.visibility = View.VISIBLE
        }
        // The adapter receives the fragment's own list, which is why it is cleared and refilled
        // before this full redraw.
        owner.adapter.setData(owner.selectedItems)
        owner.adapter.notifyDataSetChanged()
    }
}
