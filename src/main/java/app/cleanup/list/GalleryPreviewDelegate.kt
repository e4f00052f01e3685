/*
 * Binds gallery bucket items into preview cells for the cleanup list. onCreateViewHolder inflates
 * the shared preview layout into a PreviewHolder, and the base BindingAdapter calls bindData for
 * each item. A click on a whole cell is passed to the adapter's clickListener, together with the
 * item at the holder's position.
 */
package app.cleanup.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.permission.request.throttleClicks
import com.wcpandroidvce.pkctsapple.R.layout as LayoutIds
import app.ui.detail.GalleryBinding2
import app.gallery.model.BucketItem
import app.ui.databinding.BindingAdapter
import com.bumptech.glide.Glide
import app.codec.base64.Base64Decoder

/**
 * Adapter delegate for cleanup gallery preview items.
 * Loads a thumbnail and shows the overlay only for items whose type matches.
 */
class GalleryPreviewDelegate : BindingAdapter<BucketItem>() {

    /**
     * The view is inflated with attachToRoot set to false because the RecyclerView attaches it
     * itself; ImagePreviewDelegate inflates the same layout.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return PreviewHolder(
            inflater.inflate(
                LayoutIds.cleanupx_item_gallery_preview,
                parent,
                false
            ).also { GalleryBinding2(it) }
        )
    }

    inner class PreviewHolder(view: View) : BindingAdapter.ViewHolder<BucketItem, GalleryBinding2>(view) {
        init {
            // This is registered once per holder, so a recycled holder keeps its listener and
            // looks up the current item by position when clicked rather than holding one.
            view.throttleClicks { clicked ->
                // Invoke external click listener if available
                clickListener?.let { listener ->
                    val pos = layoutPosition
                    listener.onItemClick(clicked, pos, adapter.items[pos] as BucketItem)
                }
            }
        }

        override fun bindData(value: BucketItem) {
            val item = value
            mBinding.let {
                // Glide first shows a copy at 0.33 of the target size, for example about 99 px for
                // a 300 px view, then the full image from item.path.
                Glide.with(it.imageView)
                    .load(item.path)
                    .thumbnail(0.33f)
                    .into(it.imageView)
                // Both branches set visibility, so a recycled cell never keeps the overlay state
                // of the item it showed before.
                if (item.mimeType == Base64Decoder.decodeAndDecrypt(ByteArray(0), 77)) {
                    it.overlay.isVisible = true
                } else {
                    it.overlay.isVisible = false
                }
            }
        }
    }
}
