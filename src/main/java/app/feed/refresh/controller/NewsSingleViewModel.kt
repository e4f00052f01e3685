package app.feed.refresh.controller

import app.news.hot.HotNewsViewModel
import app.news.hot.HotspotController

// One news channel's list: pages of the channel [refresh]/[loadNews] name, with ad slots put between them as in the hot list
class NewsSingleViewModel : HotNewsViewModel(HotspotController()) {
    val newsLiveData get() = hotNewsList
    val loadLiveData get() = moreNewsList

    fun refresh(isRefresh: Boolean, channel: String?) = loadNews(isRefresh, channel)

    fun loadNews(isRefresh: Boolean, channel: String?) {
        searchKey = channel ?: ""
        loadHotNews(isRefresh)
    }

    fun buildItems(isRefresh: Boolean, items: List<Any?>) = appendNews(isRefresh, items)
}
