/*
 * Retry callback for the hot news screen's failure state that starts a new load through the
 * fragment's HotNewsViewModel.
 */
package app.news.hot;

import StringDecryptor.StringDecryptor.StringDecoder;
import lib.ui.state.retry.RetryCallback;
import runtime.check.internal.Preconditions;

public final class HotLoadFailureCallback implements RetryCallback {

    public final HotNewsFragment presenter;

    public HotLoadFailureCallback(HotNewsFragment hotNewsFragment) {
        this.presenter = hotNewsFragment;
    }

    @Override
    public final void onRetry() {
        HotNewsFragment.Companion companion = HotNewsFragment.Companion;
        // loadHotNews is passed false here, while button and swipe refreshes go through
        // refreshData on the fragment, so a retry takes its own route into the view model.
        Preconditions.checkNotNull(this.presenter, StringDecoder.decode(new byte[]{}, 206));
        ((HotNewsViewModel) this.presenter.getViewModel()).loadHotNews(false);
    }
}
