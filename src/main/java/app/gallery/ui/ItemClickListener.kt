/*
 * Opens a VideoDialogFragment for a tapped item. The name comes from the activity's items list at
 * the clicked position, not from the passed item, and it must be non-null or !! throws.
 */
package app.gallery.ui

import android.view.View
import app.cache.model.CacheEntry
import app.codec.base64.Base64Decoder
import app.gallery.GalleryPreviewActivity
import app.ixlalor.dialog.VideoDialogFragment
import app.ui.base.BaseRecyclerAdapter

class ItemClickListener(private val mActivity: GalleryPreviewActivity) : BaseRecyclerAdapter.OnItemClickListener<CacheEntry> {
    override fun onItemClick(view: View, position: Int, item: CacheEntry) {
        val videoDialog = VideoDialogFragment.newInstance(mActivity.items[position.toInt()].name!!)
        videoDialog.show(mActivity.getSupportFragmentManager(), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 118))
    }
}
