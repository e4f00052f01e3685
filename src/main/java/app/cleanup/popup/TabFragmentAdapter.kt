package app.cleanup.popup

import androidx.fragment.app.Fragment
import lib.fragment.pager.FragmentManager
import lib.fragment.pager.ParamList

class TabFragmentAdapter(
    val fragments: List<Fragment>,
    fragmentManager: FragmentManager
) : ParamList(fragmentManager, 1) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
