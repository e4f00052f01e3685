package app.cleanup.appmanager

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import oo0o00O0.oO0O0O.oo0oOo.oO0ooO00_2
import oo0o00O0.oO0O0O.oo0oOo.oOo00o00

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

    override fun oooo00(position: Int): Fragment {
        return fragments[position]
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        currentFragment = obj as Fragment
        super.setPrimaryItem(container, position, obj)
    }
}
