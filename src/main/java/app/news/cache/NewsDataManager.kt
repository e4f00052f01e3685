package app.news.cache

import app.image.fragment.LoaderRegistry
import app.media.model.Result2
import app.news.baidu.BaiduNews
import app.news.data.source.NewsSource
import app.pages.model.PageRecord

/** Hands out the news source and the kind of source the server's news settings name. */
class NewsDataManager {

    /** Kind of source the current news settings name; -1 while there are none. */
    fun currentTabIndex(): Int = LoaderRegistry.instance.getCurrent()?.linkType() ?: -1

    /** The news source (the Baidu content source; the other one, News360Impl, is kept out of the build). */
    fun newsApi(): NewsSource = BaiduNews.lazyInstance.value

    /** Loads page [page] of the channel [key]. */
    suspend fun loadNews(key: String, page: Int): Result2<List<PageRecord>> = newsApi().searchNews(key, page)

    companion object {
        val instance: NewsDataManager by lazy { NewsDataManager() }
    }
}
