package app.clean.document

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.selection.ClickTracker

/** The document pages' pager listener: a selection belongs to the page it was made on, so a page change drops it. */
class TaskData(private val fragment: Fragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        ClickTracker.instance.clearItems()
    }
}
