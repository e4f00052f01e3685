/*
 * Loads the tab list for one tab type, either from the cache or from the news API. The result is
 * posted to tabsLiveData for the fragment to observe.
 */
package app.news.multi.viewmodel

import app.image.fragment.LoaderRegistry
import app.media.model.Result2
import app.mvvm.base.ApiViewModel
import app.news.cache.NewsDataManager
import app.news.cache.NewsCacheManager
import app.main.feature.home.repository.NewsRepository
import app.pages.model.NamePair
import app.pages.model.PageLifecycle
import oo0o00O0.oO0oOOoO.oooOOo0
import androidx.lifecycle.MutableLiveData

class NewsMultiViewModel(private val repository: NewsRepository) : ApiViewModel() {
    var tabType = -1
    var channelId = ""

    val tabsLiveData = MutableLiveData<Result2<List<NamePair>>>()

    var lifecycleHelper: PageLifecycle? = null
    val type: Int get() = tabType

    fun loadTab() {
        launch {
            // The type is read once when loading starts, so it is the value the fragment set in
            // initData.
            val type = tabType
            val cacheManager = NewsCacheManager.instance
            val cachedTabIndex = cacheManager.cachedTabIndex
            val currentTabIndex = NewsDataManager.instance.currentTabIndex()

            // Cached tabs are only reused while the tab index is unchanged.
            val result = if (cachedTabIndex == currentTabIndex && LoaderRegistry.instance.isHotType(type)) {
                val cachedNews = cacheManager.cachedTabs

                when (cachedNews.isNullOrEmpty()) {
                    true -> NewsDataManager.instance.newsApi().loadHotNews(type)
                    false -> Result2(0, oooOOo0.oo0ooO0(byteArrayOf(), 20), cachedNews)
                }
            }
            else {
                NewsDataManager.instance.newsApi().loadHotNews(type)
            }

            tabsLiveData.value = result
        }
    }

    override fun onCleared() {
        when {
            // Only hot types hand null to saveTabs when the model is cleared.
            LoaderRegistry.instance.isHotType(tabType) -> NewsCacheManager.instance.saveTabs(null)
        }
    }
}
