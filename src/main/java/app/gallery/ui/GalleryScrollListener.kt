/*
 * Keeps a second preview list moving in step with a dragged RecyclerView. Starting a drag puts the
 * shared holder into PREVIEW mode, and in that mode each horizontal scroll delta is added to a
 * shared counter. Once the counter passes one item size, the preview list is scrolled by a scaled
 * amount and the counter restarts. The Ref holders are shared with whoever created the listener,
 * so their values carry over between calls.
 */
package app.gallery.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.text.FavoritesHolder
import app.ui.detail.GalleryActivityBinding
import kotlin.jvm.internal.Ref

class GalleryScrollListener(
    val gallery: FavoritesHolder,
    val scrolledDistance: Ref.IntRef,
    val itemSize: Ref.FloatRef,
    val remainder: Ref.FloatRef
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // 1 is RecyclerView's dragging state, so only a user drag, not a fling or settle, turns
        // preview mirroring on.
        if (newState == 1) {
            gallery.dragState = FavoritesHolder.GalleryDrag.PREVIEW
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (gallery.dragState === FavoritesHolder.GalleryDrag.PREVIEW) {
            // Once the accumulated drag passes one item size, mirror it onto the preview list
            scrolledDistance.element = scrolledDistance.element + dx
            val absScrolled = Math.abs(scrolledDistance.element).toFloat()
            val size = itemSize.element
            if (absScrolled > size) {
                // Int divided by Float gives a fractional step, and its fractional part is carried
                // in remainder so small leftovers add up instead of being lost. Example: distance
                // 120, size 50 and remainder 0.7 give 2.4 + 0.7 = 3.1, so the list scrolls 3
                // pixels and keeps 0.1.
                val fraction = scrolledDistance.element / size
                val totalDx = fraction + remainder.element
                val intDx = totalDx.toInt()
                remainder.element = totalDx - intDx
                val recyclerView = (gallery.binding as GalleryActivityBinding).previewList
                recyclerView.scrollBy(intDx, 0)
                scrolledDistance.element = 0
            }
        }

    }


}
