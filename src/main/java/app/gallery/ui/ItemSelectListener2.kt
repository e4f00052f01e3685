package app.gallery.ui

import android.view.View
import app.ui.text.FavoritesHolder
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.ui.base.OnItemClickListener
import app.gallery.model.BucketItem

class ItemSelectListener2 constructor(
    val owner: FavoritesHolder,
) : OnItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, item: Any) {
        item as BucketItem
        if (owner.bucketAdapter.selectedPosition != position) {
            EventBroadcaster.logAnim(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 207))
            owner.selectBucket(position)
        }
    }
}
