package app.cache.pages

import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.FeedListAdapter

/**
 * Scroll listener that loads more when the user reaches the bottom and
 * enables pull-to-refresh only while the list is at its top.
 */
class InfiniteScrollListener(
    recyclerView: RecyclerView,
    private val host: NewsFeedFragment,
    adapter: FeedListAdapter
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!recyclerView.canScrollVertically(1)) {
            host.viewModel.loadMore(false)
        }
        host.getBinding().swipeRefresh.isEnabled = !recyclerView.canScrollVertically(-1)
    }
}
