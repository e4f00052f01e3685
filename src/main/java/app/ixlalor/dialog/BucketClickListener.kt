package app.ixlalor.dialog

import android.view.View
import app.gallery.model.MediaItem
import app.ui.base.BaseRecyclerAdapter

/** An album picked in the album dialog: handed to the dialog's listener, then the dialog closes. */
class BucketClickListener(private val dialog: AlbumFragment) : BaseRecyclerAdapter.OnItemClickListener<MediaItem> {
    override fun onItemClick(view: View, position: Int, item: MediaItem) {
        dialog.adapterFactory?.onItemClick(view, position, item)
        dialog.dismiss()
    }
}
