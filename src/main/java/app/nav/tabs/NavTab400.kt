package app.nav.tabs

import androidx.fragment.app.Fragment
import app.ui.tabs.TabItem
import core.fragment.provider.FragmentProvider

/**
 * Tab 400: the first commit holds no icon, event name or route for it, so it shows only with a fragment set on it.
 */
class NavTab400 : TabItem() {
    override val eventName: String
        get() = label
    override val iconRes: Int
        get() = 0
    override val type: Int
        get() = 400

    override fun getFragmentFactory(): FragmentProvider<Fragment> {
        return object : FragmentProvider<Fragment> {
            override fun provide(): Fragment? = fragment
        }
    }

    override fun createFragment(): Fragment? {
        return null
    }
}
