/*
 * Records the last two ViewPager2 scroll states so scroll callbacks can choose what the TabLayout
 * redraws. A page selection goes first to the matching tab and then to selectionListener.
 */
package app.cache.pages

import androidx.viewpager2.widget.ViewPager2
import io.reactivex.rxjava3.functions.Consumer
import com.google.android.material.tabs.TabLayout

/**
 * Custom page change listener that synchronizes TabLayout's indicator and text
 * with ViewPager2 scrolling state.
 */
class TabPageChangeListener(
    var tabLayout: TabLayout,
    val selectionListener: Consumer<Int>
) : ViewPager2.OnPageChangeCallback() {

    var currentState = 0
    var previousState = 0

    override fun onPageSelected(position: Int) {
        val tab = tabLayout.getTabAt(position)
        tab?.select()
        selectionListener.accept(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // During settling (state 2), text updates only if a drag (1) came just before. The
        // indicator is left alone only when settling started straight from idle (0), as in a
        // direct page jump.
        val updateText = (currentState != 2 || previousState == 1)
        val updateIndicator = (currentState != 2 || previousState != 0)
        tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator)
    }

    override fun onPageScrollStateChanged(state: Int) {
        previousState = currentState
        currentState = state
    }
}
