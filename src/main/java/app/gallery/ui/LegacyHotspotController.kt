/*
 * Toggles a clicked cache entry in or out of the selection held in PageRepository's pagesLiveData,
 * then publishes the result as a new list value.
 */
package app.gallery.ui

import android.view.View
import app.cache.model.CacheEntry
import app.cache.task.PageRepository
import app.cleanup.list.RecycledAdapter
import java.util.ArrayList

class LegacyHotspotController : RecycledAdapter.ItemClickListener<CacheEntry> {
    override fun onItemClick(view: View, position: Int, item: CacheEntry) {
        val repo = PageRepository.getInstance()
        // The current value is copied into a new ArrayList, so the LiveData is given a new list
        // object rather than the one it already holds; a null value starts the copy empty.
        val mutableList = ArrayList<CacheEntry>()
        val current = repo.pagesLiveData.value
        if (current != null) {
            mutableList.addAll(current)
        }
        // Toggle the clicked entry in the current selection
        if (!mutableList.contains(item)) {
            mutableList.add(item)
        } else {
            // remove drops only the first entry equal to the clicked one.
            mutableList.remove(item)
        }
        repo.pagesLiveData.value = mutableList
    }
}
