/*
 * Loads the emitted entries into the preview activity's pager and moves it to the entry the
 * activity was opened on, refreshing the counter.
 */
package app.gallery.ui

import app.cache.model.CacheEntry
import app.gallery.GalleryPreviewActivity
import app.ui.detail.PreviewBinding
import androidx.lifecycle.Observer

class ResultFinishObserver<T> constructor(
    val owner: GalleryPreviewActivity,
) : Observer<List<CacheEntry>> {

    override fun onChanged(o: List<CacheEntry>) {
        if (o.isEmpty()) owner.finish()

        owner.items.clear()
        owner.items.addAll(o)
        owner.pagerAdapter.setData(owner.items)
        // Move the pager to the entry that was opened
        for ((index, item) in owner.items.withIndex()) {
            // Matching uses equals; if no entry matches, currentIndex and the counter keep their
            // previous values.
            if (owner.item == item) {
                owner.currentIndex = index
                (owner.binding as PreviewBinding).vpPager.setCurrentItem(owner.currentIndex, false)
                AdContext(owner).updateCounter()
                break
            }
        }
        owner.pagerAdapter.notifyDataSetChanged()
    }
}
