/*
 * Supplies pages and items for FeedRepository. Page lists come from pageCache when it holds a
 * value, and from apiService otherwise. Items always come from apiService for this source's
 * pageKey. Each request sends the AppProxy package, version and device id, plus the repository's
 * cachePath and sessionToken.
 */
package app.cache.pages

import Ooooo.oooo00.oooo00.oO0oOoOo.o00OoO0_2
import Ooooo.oooo00.oooo00.oOOoooOO.oOOoooOO.oo0oOo.ooOoooO0_2
import app.ads.cache.AppProxy

class FeedSource(val pageKey: String) : FeedRepository.PageDataSource {
    override fun fetchPages(): o00OoO0_2<List<ApiResult>> {
        val proxy = AppProxy
        val pkg = proxy.pkg
        val ver = proxy.version
        val did = proxy.deviceId
        // Serve the cached page list when there is one, otherwise ask the API.
        val cached = FeedRepository.pageCache.read()
        // A cached list is wrapped directly, so no request is made.
        if (cached != null) return ooOoooO0_2(cached)
        return FeedRepository.apiService.requestPages(pkg, ver, FeedRepository.cachePath, FeedRepository.sessionToken, did)
            .oo0o0ooO(ListUnwrapper)
    }

    override fun fetchItems(page: Int, pageSize: Int): o00OoO0_2<List<NewsArticle>> {
        val proxy = AppProxy
        return FeedRepository.apiService.requestItems(proxy.pkg, proxy.version, pageKey, FeedRepository.cachePath, FeedRepository.sessionToken, proxy.deviceId)
            .oo0o0ooO(ItemListMapper)
    }
}
