/*
 * Binds cache entries into the same preview cell layout used for gallery items. The holder loads a
 * thumbnail and, when an entry's url equals the string from Base64Decoder.decodeAndDecrypt, shows
 * the overlay and attaches an ImageClickListener to it. Only the overlay is clickable, and its
 * clicks reach this adapter's clickListener through the holder's delegate property.
 */
package app.cleanup.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.wcpandroidvce.pkctsapple.R.layout as LayoutIds
import app.cache.model.CacheEntry
import app.ui.detail.GalleryBinding2
import app.ui.databinding.BindingAdapter
import com.bumptech.glide.Glide
import app.codec.base64.Base64Decoder

/**
 * Adapter delegate for cleanup image preview items.
 * Loads a thumbnail and shows a clickable overlay only for matching entries.
 */
class ImagePreviewDelegate : BindingAdapter<CacheEntry>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return ImagePreviewHolder(
            inflater.inflate(
                LayoutIds.cleanupx_item_gallery_preview,
                parent,
                false
            ).also { GalleryBinding2(it) }
        )
    }

    inner class ImagePreviewHolder(view: View) : BindingAdapter.ViewHolder<CacheEntry, GalleryBinding2>(view) {

        // Outer delegate, reached from ImageClickListener
        internal val delegate: ImagePreviewDelegate
            get() = this@ImagePreviewDelegate

        override fun bindData(entry: CacheEntry) {
            mBinding.let {
                // The image source is entry.title, shown first at 0.33 of the target size as in
                // the gallery cell.
                Glide.with(it.imageView)
                    .load(entry.title)
                    .thumbnail(0.33f)
                    .into(it.imageView)

                if (entry.url == Base64Decoder.decodeAndDecrypt(ByteArray(0), 150)) {
                    it.overlay.isVisible = true
                    // A new listener is attached on every matching bind, replacing any earlier one
                    // on this recycled overlay.
                    it.overlay.setOnClickListener(ImageClickListener(this))
                } else {
                    it.overlay.isVisible = false
                }
            }
        }
    }
}
