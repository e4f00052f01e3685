package app.gallery.ui

import androidx.viewpager2.widget.ViewPager2
import app.gallery.GalleryPreviewActivity

class PageChangeCallback(val owner: GalleryPreviewActivity) : ViewPager2.OnPageChangeCallback() {
    override fun O00ooo0O(position: Int) {
        owner.currentIndex = position
        owner.updatePageInfo()
    }
}
