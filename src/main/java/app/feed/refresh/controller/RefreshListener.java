/*
 * Pull-to-refresh listener that hands each swipe gesture on to the fragment's refreshData method.
 */
package app.feed.refresh.controller;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewsSingleFragment fragment;
    public RefreshListener(final NewsSingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.refreshData();
    }
}
