/*
 * Forwards a swipe-to-refresh gesture to the fragment's feed model by calling load with true.
 */
package app.cache.pages

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshListener(val viewModel: NewsFeedFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        viewModel.feedModel.load(true)
    }
}
