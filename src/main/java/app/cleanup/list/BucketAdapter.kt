package app.cleanup.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.gallery.ui.DrawableIds
import app.gallery.ui.LayoutIds
import com.cleanup.gallery.databinding.CleanupxItemBucketBinding
import app.gallery.model.MediaItem
import com.cleanup.permission.request.throttleClicks
import app.ui.databinding.BindingAdapter
import app.permission.location.DensityUtils

class BucketAdapter : BindingAdapter<MediaItem>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return BucketViewHolder(inflater.inflate(LayoutIds.cleanupx_item_bucket, parent, false))
    }

    inner class BucketViewHolder(view: View) : ViewHolder(view) {
        init {
            // Forwards row clicks to the adapter's listener, if one is set
            view.throttleClicks {
                clickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as MediaItem)
            }
        }

        override fun bindData(item: Any) {
            item as MediaItem
            val cornerTransform = RoundedCorners(DensityUtils.dpToPx(8f))
            val requestOptions = RequestOptions()
                .transform(cornerTransform)
                .override(DensityUtils.dpToPx(300f), DensityUtils.dpToPx(300f))

            if (item.label.isNullOrEmpty()) {
                (binding as CleanupxItemBucketBinding).placeholderView.visibility = View.VISIBLE
                (binding as CleanupxItemBucketBinding).thumbnailLayout.visibility = View.GONE
            } else {
                (binding as CleanupxItemBucketBinding).placeholderView.visibility = View.GONE
                (binding as CleanupxItemBucketBinding).thumbnailLayout.visibility = View.VISIBLE
                Glide.with((binding as CleanupxItemBucketBinding).thumbnailView).asDrawable()
                    .load(item.label)
                    .apply(requestOptions)
                    .placeholder(DrawableIds.cleanup_gallery_images_placeholder)
                    .error(DrawableIds.cleanup_gallery_images_placeholder)
                    .into((binding as CleanupxItemBucketBinding).thumbnailView)
            }

            (binding as CleanupxItemBucketBinding).nameView.text = item.name

            if (item.isVideo()) {
                (binding as CleanupxItemBucketBinding).videoIcon.visibility = View.VISIBLE
            } else {
                (binding as CleanupxItemBucketBinding).videoIcon.visibility = View.GONE
            }
        }
    }
}
