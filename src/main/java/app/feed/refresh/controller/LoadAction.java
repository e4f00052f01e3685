/*
 * Retry callback that reloads news with false as the first argument and the fragment's current
 * newsArgs value, or null when newsArgs is absent.
 */
package app.feed.refresh.controller;

public final class LoadAction implements lib.ui.state.retry.RetryCallback {
    public final NewsSingleFragment fragment;
    public LoadAction(final NewsSingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRetry() {
        ((NewsSingleViewModel) this.fragment.getViewModel()).loadNews(false, this.fragment.newsArgs == null ? null : this.fragment.newsArgs.getValue());
    }
}
