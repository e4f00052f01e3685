/*
 * Feeds each emitted media list into the holder's album dialog, creating that dialog once and
 * reusing it afterwards.
 */
package app.gallery.ui

import app.ui.text.FavoritesHolder
import app.ixlalor.dialog.AlbumFragment
import androidx.lifecycle.Observer
import app.gallery.model.MediaItem

class ListUpdateObserver constructor(
    val owner: FavoritesHolder,
) : Observer<List<MediaItem>> {

    override fun onChanged(o: List<MediaItem>) {
        // The album dialog is created on the first update only
        if (owner.albumFragment == null) {
            owner.albumFragment = AlbumFragment().apply {
                adapterFactory = ItemSelectListener(this@ListUpdateObserver)
            }
        }
        // The list is replaced wholesale: items are cleared, refilled from the emission and the
        // adapter fully redrawn.
        owner.albumFragment?.apply {
            items.clear()
            items.addAll(o)
            adapter.setData(items)
            adapter.notifyDataSetChanged()
        }
    }
}
