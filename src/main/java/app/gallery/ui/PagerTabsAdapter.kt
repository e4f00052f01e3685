/*
 * Backs a ViewPager with two parallel lists, where position i maps to fragments[i] and titles[i].
 * The count follows fragments only, so titles needs at least as many entries.
 */
package app.gallery.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import recycled.go.RecycledGalleryActivity

/**
 * 给ViewPager设置适配器
 */
class PagerTabsAdapter(
    activity: RecycledGalleryActivity,
    private val fragments: ArrayList<*>,
    private val titles: List<*>,
    fragmentManager: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(
    fragmentManager, behavior
) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The cast requires each title to be a CharSequence or null.
        return titles[position] as CharSequence?
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position] as Fragment
    }
}
