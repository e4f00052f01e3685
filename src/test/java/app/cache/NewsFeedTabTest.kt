package app.cache

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.cache.pages.ApiResult
import app.cache.pages.NewsArticle
import app.cache.pages.NewsFeedFragment
import app.cache.pages.NewsFeedTabFragment
import app.cache.pages.PageAdapter
import app.cache.pages.PageRepository
import app.cache.pages.databinding.TabNewsFeedListBinding
import com.wcpandroidvce.pkctsapple.host.idleUntil
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class NewsFeedTabTest {

    /** A source of the feed's tabs, as the page's builder hands one in. */
    private class Tabs(val pages: Observable<List<ApiResult>>) : PageRepository.PageDataSource {
        override fun fetchPages() = pages
        override fun fetchItems(page: Int, channelId: Int): Observable<List<NewsArticle>> = Observable.empty()
    }

    /** Opens the page as the start command opens a fragment by class name, with [source] handed in before it shows. */
    private fun open(source: PageRepository.PageDataSource): NewsFeedTabFragment {
        val page = NewsFeedTabFragment().apply { dataSource = source }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    @Test
    fun loadedTabsBecomeOnePagePerTab() {
        val page = open(Tabs(Observable.just(listOf(ApiResult("a", "1022", ""), ApiResult("b", "1081", "")))))
        val pager = (page.binding as TabNewsFeedListBinding).viewPager
        idleUntil { pager.adapter != null && page.disposable == null }
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(View.GONE, (page.binding as TabNewsFeedListBinding).loadingView.visibility)
        idleUntil { page.childFragmentManager.fragments.isNotEmpty() }
        assertEquals("1022", (page.childFragmentManager.fragments[0] as NewsFeedFragment).tab.id)
        assertEquals(48, page.binding.root.findViewById<View>(com.wcpandroidvce.pkctsapple.R.id.tabLayout).background.intrinsicHeight)
    }

    @Test
    fun aFailedTabLoadHidesTheLoadingViewAndLeavesNoPages() {
        val page = open(Tabs(Observable.error(IOException("offline"))))
        val binding = page.binding as TabNewsFeedListBinding
        idleUntil { binding.loadingView.visibility == View.GONE }
        assertEquals(View.GONE, binding.loadingView.visibility)
        assertEquals(null, binding.viewPager.adapter)
    }
}
