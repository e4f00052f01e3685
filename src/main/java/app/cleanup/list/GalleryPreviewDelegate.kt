package app.cleanup.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.common.view.throttleClicks
import com.wcpandroidvce.pkctsapple.R.layout as LayoutIds
import app.ui.detail.GalleryBinding2
import app.gallery.model.BucketItem
import app.ui.databinding.BindingAdapter
import app.image.loader.ImageLoader
import app.codec.base64.Base64Decoder

/**
 * Adapter delegate for cleanup gallery preview items.
 * Loads a thumbnail and shows the overlay only for items whose type matches.
 */
class GalleryPreviewDelegate : BindingAdapter<BucketItem>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return PreviewHolder(
            inflater.inflate(
                LayoutIds.cleanupx_item_gallery_preview,
                parent,
                false
            )
        )
    }

    inner class PreviewHolder(view: View) : BindingAdapter.ViewHolder(view) {
        init {
            view.throttleClicks { clicked ->
                // Invoke external click listener if available
                clickListener?.let { listener ->
                    val pos = layoutPosition
                    listener.onItemClick(clicked, pos, adapter.getItems()[pos] as BucketItem)
                }
            }
        }

        override fun bindData(value: Any) {
            val item = value as BucketItem
            (binding as GalleryBinding2).let {
                ImageLoader.with(it.imageView)
                    .load(item.path)
                    .thumbnail(0.33f)
                    .build()
                    .into(it.imageView)
                if (item.mimeType == Base64Decoder.decodeAndDecrypt(ByteArray(0), 77)) {
                    it.overlay.isVisible = true
                } else {
                    it.overlay.isVisible = false
                }
            }
        }
    }
}
