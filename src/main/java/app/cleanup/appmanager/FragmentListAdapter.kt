/*
 * Serves a fixed list of fragments to the pager by position and records whichever fragment the
 * pager last made primary.
 */
package app.cleanup.appmanager

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * fm must be non-null; a null manager throws NullPointerException at construction.
 */
class FragmentListAdapter(
    fm: FragmentManager?,
    fragments: ArrayList<Fragment>
) : FragmentPagerAdapter(fm!!) {
    val fragments: List<Fragment> = fragments

    // Fragment most recently set as the primary page.
    lateinit var currentFragment: Fragment

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        // Until the pager first calls this, reading currentFragment throws
        // UninitializedPropertyAccessException.
        currentFragment = obj as Fragment
        super.setPrimaryItem(container, position, obj)
    }
}
