/*
 * Keeps the activity's current index in step with the selected ViewPager2 page and refreshes the
 * counter labels.
 */
package app.gallery.ui

import androidx.viewpager2.widget.ViewPager2
import app.gallery.GalleryPreviewActivity

class PageChangeCallback(val owner: GalleryPreviewActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        owner.currentIndex = position
        AdContext(owner).updateCounter()
    }
}
