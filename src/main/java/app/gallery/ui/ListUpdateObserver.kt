package app.gallery.ui

import app.ui.text.FavoritesHolder
import app.ixlalor.dialog.AlbumFragment
import support.lifecycle.Observer

class ListUpdateObserver<T> constructor(
    val owner: FavoritesHolder,
) : Observer<List<T>> {

    override fun onChanged(o: List<T>) {
        // The album dialog is created on the first update only
        if (owner.albumFragment == null) {
            owner.albumFragment = AlbumFragment().apply {
                adapterFactory = ItemSelectListener(this@ListUpdateObserver)
            }
        }
        owner.albumFragment?.apply {
            items.clear()
            items.addAll(o)
            adapter.setData(items)
            adapter.notifyDataSetChanged()
        }
    }
}
