/*
 * Mirrors thumbnail drags onto the main gallery list. When dragging starts, THUMBNAIL is marked as
 * the drag source. Each horizontal thumbnail scroll is then scaled and passed to the main recycler
 * view, and on idle the gallery scrolls to the selected position.
 */
package app.gallery.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.text.FavoritesHolder
import app.ui.detail.GalleryActivityBinding
import kotlin.jvm.internal.Ref

class ThumbnailScrollSync(
    private val gallery: FavoritesHolder,
    private val scale: Ref.FloatRef,
    private val offset: Ref.FloatRef
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            gallery.dragState = FavoritesHolder.GalleryDrag.THUMBNAIL
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE && gallery.dragState == FavoritesHolder.GalleryDrag.THUMBNAIL) {
            val position = gallery.selectedPosition
            FavoritesHolder.scrollTo(gallery, position)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (gallery.dragState == FavoritesHolder.GalleryDrag.THUMBNAIL) {
            // Scale the thumbnail scroll and carry the fractional remainder to the next call
            val total = scale.element * dx + offset.element
            // toInt truncates toward zero, so only whole pixels are scrolled and the fraction is
            // kept in the shared offset. For example, scale 0.5, dx 3 and offset 0.4 give a total
            // of 1.9, which scrolls 1 and keeps 0.9.
            val drawnDp = total.toInt()
            offset.element = total - drawnDp
            (gallery.binding as GalleryActivityBinding).recyclerView.scrollBy(drawnDp, 0)
        }
    }
}
