/*
 * Handles the outcome of removing one gallery item: REMOVED launches removeItem,
 * REJECT_BY_PERMISSION stores a refresh callback that reloads the gallery for that item, and
 * FAILED does nothing.
 */
package app.gallery.ui

import app.gallery.model.BucketItem
import app.storage2.ScopeHelper
import app.ui.text.FavoritesHolder
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus

class HttpUtils(
    private val holder: FavoritesHolder,
    private val item: BucketItem
) : Function1<RemoveStatus, Unit> {
    override fun invoke(status: RemoveStatus) {
        when (status) {
            RemoveStatus.REMOVED -> {
                // The removal is launched only while the item is still in the holder's list; an
                // item already gone starts nothing.
                if (holder.items.contains(item)) {
                    ScopeHelper.launch { removeItem(holder, item) }
                }
            }
            RemoveStatus.REJECT_BY_PERMISSION -> {
                holder.refreshCallback = {
                    FavoritesHolder.reloadGallery(holder, item)
                }
            }
            RemoveStatus.FAILED -> {}
        }
    }
}
