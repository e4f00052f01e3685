/*
 * Replaces the holder's items with each emitted list, runs FavoritesHolder.updateLists on the new
 * contents, then gives that same list to both adapters and redraws them.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import app.gallery.model.BucketItem
import app.ui.text.FavoritesHolder

class AlbumListObserver(private val receiver: FavoritesHolder) : Observer<List<BucketItem>> {
    override fun onChanged(data: List<BucketItem>) {
        receiver.items.clear()
        receiver.items.addAll(data)
        FavoritesHolder.updateLists(receiver)
        receiver.thumbAdapter.setData(receiver.items)
        receiver.galleryAdapter.setData(receiver.items)
        receiver.thumbAdapter.notifyDataSetChanged()
        receiver.galleryAdapter.notifyDataSetChanged()


    }
}
