/*
 * Contract for a screen that owns a tab bar, a pager and tab items it refreshes or inserts.
 */
package app.tabs.ui

import androidx.viewpager.widget.ViewPager
import app.ui.tabs.TabItem
import com.google.android.material.tabs.TabLayout

interface TabHost {
    val tabs: List<TabItem>?
    val tabLayout: TabLayout
    val viewPager: ViewPager
    fun refreshTabs()
    fun insertTab(index: Int, tab: TabItem?)
}
