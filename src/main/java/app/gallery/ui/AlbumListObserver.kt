package app.gallery.ui

import androidx.lifecycle.Observer
import app.gallery.model.BucketItem
import app.ui.text.FavoritesHolder

class AlbumListObserver(private val receiver: FavoritesHolder) : Observer<List<BucketItem>> {
    override fun onChanged(data: List<BucketItem>) {
        receiver.bucketItems.clear()
        receiver.bucketItems.addAll(data)
        FavoritesHolder.updateLists(receiver)
        receiver.gridAdapter.setItems(receiver.bucketItems)
        receiver.listAdapter.setItems(receiver.bucketItems)
        receiver.gridAdapter.notifyDataSetChanged()
        receiver.listAdapter.notifyDataSetChanged()


    }
}
