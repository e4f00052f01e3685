/*
 * Swipe-to-refresh listener that forwards each pull gesture to the hot news fragment's
 * refreshData.
 */
package app.news.hot;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import StringDecryptor.StringDecryptor.StringDecoder;
import runtime.check.internal.Preconditions;

public final class HotRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final HotNewsFragment presenter;

    public HotRefreshListener(HotNewsFragment hotNewsFragment) {
        this.presenter = hotNewsFragment;
    }

    @Override
    public final void onRefresh() {
        HotNewsFragment.Companion companion = HotNewsFragment.Companion;
        Preconditions.checkNotNull(this.presenter, StringDecoder.decode(new byte[]{}, 142));
        // Nothing here stops the spinner; HotListDataObserver calls setRefreshing(false) on each
        // result it receives.
        this.presenter.refreshData();
    }
}
