package app.feed.refresh.controller;

public final class LoadAction implements support.widget.refresh.listener.OnLoadMoreListener {
    public final NewsSingleFragment fragment;
    public LoadAction(final NewsSingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        ((NewsSingleViewModel) this.fragment.getViewModel()).loadNews(false, this.fragment.newsArgs == null ? null : this.fragment.newsArgs.value);
    }
}
