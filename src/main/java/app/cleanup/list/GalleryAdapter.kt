/*
 * Binds gallery media entries to list rows. Each row loads the entry's path into the cover image
 * and sets the indicator view from the entry's mime type. The adapter creates one view holder per
 * row; the holder reports row clicks to the adapter's click listener and fills the row in
 * bindData.
 */
package app.cleanup.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.BindingAdapter
import app.cleanup.common.ext.throttleClicks
import app.cleanup.core.R
import app.ui.detail.GalleryBinding
import app.gallery.ui.MediaEntry
import app.media.loader.ImageLoader
import app.text.SpanHelper
import StringDecryptor.StringDecryptor.StringDecoder

internal class GalleryAdapter : BindingAdapter<MediaEntry>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return GalleryViewHolder(inflater.inflate(R.layout.cleanupx_item_gallery, parent, false))
    }

    inner class GalleryViewHolder(itemView: View) : ViewHolder<MediaEntry, GalleryBinding>(itemView) {
        init {
            itemView.throttleClicks {
                // The position is read when the click fires, not when the row is bound, so the
                // item handed to the listener follows the row after inserts or moves.
                clickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as MediaEntry)
            }
        }


        override fun bindData(item: MediaEntry) {
            // The request uses a 0.33 scale factor with center crop.
            ImageLoader.with(mBinding.ivCover)
                .newRequest()
                .load(item.path)
                .scale(0.33f)
                .centerCrop()
                .into(mBinding.ivCover)

            // The indicator is shown only for entries whose type matches
            if (item.mimeType == StringDecoder.decode(byteArrayOf(), 34)) {
                // The two branches differ only in the last argument: 0 and 8, the values of
                // View.VISIBLE and View.GONE.
                SpanHelper.setViewVisibility(byteArrayOf(), 89, mBinding.ivIndicator, 0)
            } else {
                SpanHelper.setViewVisibility(byteArrayOf(), 219, mBinding.ivIndicator, 8)
            }
        }
    }
}
