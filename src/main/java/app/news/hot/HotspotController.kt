package app.news.hot

import app.media.model.Result2
import app.news.cache.NewsDataManager
import app.pages.model.PageRecord

// Hot news repository: the news searched for a hot key, page by page, from the news data source
class HotspotController {
    suspend fun loadHotNews(page: Int, key: String): Result2<List<PageRecord>> =
        NewsDataManager.instance.loadNews(key, page)
}
