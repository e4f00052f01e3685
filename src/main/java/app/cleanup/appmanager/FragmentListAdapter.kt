package app.cleanup.appmanager

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import androidx.fragment.app.FragmentManager as oO0ooO00_2
import androidx.fragment.app.FragmentPagerAdapter as oOo00o00

class FragmentListAdapter(
    fm: oO0ooO00_2?,
    fragments: ArrayList<Fragment>
) : oOo00o00(fm!!) {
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
        currentFragment = obj as Fragment
        super.setPrimaryItem(container, position, obj)
    }
}
