/*
 * Confirm-dialog listener for bulk deletion: on confirm it passes the whole entry list to
 * updatePages with true, then posts a refresh event, while cancel does nothing.
 */
package app.gallery.ui

import app.cache.model.CacheEntry
import app.cache.task.PageRepository
import app.gallery.event.RefreshEvent as GalleryEvent
import app.ixlalor.dialog.RecycledConfirmDialog
import org.greenrobot.eventbus.EventBus

class DeleteListCallback(
    private val items: List<CacheEntry>
) : RecycledConfirmDialog.Listener {

    override fun delete() {
        PageRepository.getInstance().updatePages(items, true)
        EventBus.getDefault().post(
            GalleryEvent(true)
        )
    }
    override fun onCancel() { }
}
