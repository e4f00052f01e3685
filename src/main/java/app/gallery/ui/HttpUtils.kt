package app.gallery.ui

import app.gallery.ui.MediaEntry.BucketItem
import app.storage2.ScopeHelper
import app.ui.text.FavoritesHolder
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus

class HttpUtils(
    private val holder: FavoritesHolder,
    private val item: BucketItem
) : Function1<RemoveStatus, Unit> {
    override fun invoke(status: RemoveStatus) {
        when (status) {
            RemoveStatus.TRASH -> {
                if (holder.items.contains(item)) {
                    ScopeHelper.launch { removeItem(holder, item) }
                }
            }
            RemoveStatus.ALBUM -> {
                holder.refreshCallback = {
                    FavoritesHolder.reloadGallery(holder, item)
                }
            }
        }
    }
}
