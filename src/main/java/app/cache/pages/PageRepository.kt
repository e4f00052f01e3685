package app.cache.pages

import io.reactivex.rxjava3.core.Observable

/** The news feed's sources: a source lists the feed's tabs ([fetchPages]) and a tab's articles ([fetchItems]). */
object PageRepository {
    interface PageDataSource {
        fun fetchPages(): Observable<List<ApiResult>>

        fun fetchItems(page: Int, channelId: Int): Observable<List<NewsArticle>>
    }
}
