/*
 * Replaces the activity's allItems with each emitted list, cast to CacheEntry elements, then calls
 * updateLists so the screen reflects it.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import app.cache.model.CacheEntry
import recycled.go.RecycledGalleryActivity

class ListObserver<T>(private val view: RecycledGalleryActivity) : Observer<List<T>> {
    override fun onChanged(item: List<T>) {
        view.allItems.clear()
        view.allItems.addAll(item as List<CacheEntry>)
        view.updateLists()
    }
}
