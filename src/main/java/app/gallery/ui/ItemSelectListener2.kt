/*
 * Handles a tap in the bucket list by logging an event and switching the holder to the tapped
 * bucket.
 */
package app.gallery.ui

import android.view.View
import app.ui.text.FavoritesHolder
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import app.gallery.model.BucketItem

class ItemSelectListener2 constructor(
    val owner: FavoritesHolder,
) : OnItemClickListener<BucketItem> {
    override fun onItemClick(view: View, position: Int, item: BucketItem) {
        item as BucketItem
        // Tapping the already selected position skips both the log and the reselection.
        if (owner.selectedPosition != position) {
            EventBroadcaster.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 207))
            owner.selectBucket(position)
        }
    }
}
