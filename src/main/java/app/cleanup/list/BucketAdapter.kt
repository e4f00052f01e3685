/*
 * Turns a list of MediaItem values into RecyclerView rows built from the bucket item layout.
 * onCreateViewHolder inflates each row and wraps it in a BucketViewHolder. The holder's bindData
 * fills in the name, thumbnail and video badge. Its click handler looks the item up again by the
 * row's current position and passes it to the adapter's click listener.
 */
package app.cleanup.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.wcpandroidvce.pkctsapple.R.drawable as DrawableIds
import com.wcpandroidvce.pkctsapple.R.layout as LayoutIds
import com.cleanup.gallery.databinding.CleanupxItemBucketBinding
import app.gallery.model.MediaItem
import app.permission.request.throttleClicks
import app.ui.databinding.BindingAdapter
import app.permission.location.DensityUtils

class BucketAdapter : BindingAdapter<MediaItem>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.cleanupx_item_bucket, parent, false)
        CleanupxItemBucketBinding.bind(view)
        return BucketViewHolder(view)
    }

    /**
     * Holders are recycled. The click handler is attached once, at creation, so it reads
     * layoutPosition when the click happens rather than keeping a fixed item.
     */
    inner class BucketViewHolder(view: View) : ViewHolder<Any, CleanupxItemBucketBinding>(view) {
        init {
            // Forwards row clicks to the adapter's listener, if one is set
            view.throttleClicks {
                clickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as MediaItem)
            }
        }

        override fun bindData(item: Any) {
            // Smart-casts item for the rest of the method. An item of any other type throws
            // ClassCastException here, as does the cast in the click handler.
            item as MediaItem
            val cornerTransform = RoundedCorners(DensityUtils.dpToPx(8f))
            // Rounds the corners by 8 dp and has Glide decode at 300 by 300 dp, converted to
            // pixels, rather than at the source size.
            val requestOptions = RequestOptions()
                .transform(cornerTransform)
                .override(DensityUtils.dpToPx(300f), DensityUtils.dpToPx(300f))

            // Because rows are reused, both branches set both views' visibility. A null or empty
            // label shows the placeholder view and skips the image load.
            if (item.label.isNullOrEmpty()) {
                (mBinding as CleanupxItemBucketBinding).placeholderView.visibility = View.VISIBLE
                (mBinding as CleanupxItemBucketBinding).thumbnailLayout.visibility = View.GONE
            } else {
                (mBinding as CleanupxItemBucketBinding).placeholderView.visibility = View.GONE
                (mBinding as CleanupxItemBucketBinding).thumbnailLayout.visibility = View.VISIBLE
                // The label is the load source. The same placeholder drawable covers both the
                // loading state and the failure state.
                Glide.with((mBinding as CleanupxItemBucketBinding).thumbnailView).asDrawable()
                    .load(item.label)
                    .apply(requestOptions)
                    .placeholder(DrawableIds.cleanup_gallery_images_placeholder)
                    .error(DrawableIds.cleanup_gallery_images_placeholder)
                    .into((mBinding as CleanupxItemBucketBinding).thumbnailView)
            }

            (mBinding as CleanupxItemBucketBinding).nameView.text = item.name

            // Set in both branches so that a reused row does not keep the badge from an earlier
            // item.
            if (item.isVideo) {
                (mBinding as CleanupxItemBucketBinding).videoIcon.visibility = View.VISIBLE
            } else {
                (mBinding as CleanupxItemBucketBinding).videoIcon.visibility = View.GONE
            }
        }
    }
}
