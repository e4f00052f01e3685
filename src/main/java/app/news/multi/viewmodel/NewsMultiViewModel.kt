package app.news.multi.viewmodel

import app.image.fragment.LoaderRegistry
import app.media.model.Result2
import app.mvvm.base.ApiViewModel
import app.news.cache.LegacyHotspotController
import app.news.cache.NewsCacheManager
import app.news.data.NewsRepository
import app.pages.model.NamePair
import app.pages.model.PageLifecycle
import oo0o00O0.oO0oOOoO.oooOOo0
import oo0o00O0.ooOoOooO.oO0oooo0

class NewsMultiViewModel(private val repository: NewsRepository) : ApiViewModel() {
    var tabType = -1
    var channelId = ""

    val tabsLiveData = oO0oooo0<Result2<List<NamePair>>>()

    var lifecycleHelper: PageLifecycle? = null
    val type: Int get() = tabType

    fun loadTab() {
        launch {
            val type = tabType
            val cacheManager = NewsCacheManager.getInstance()
            val cachedTabIndex = cacheManager.cachedTabIndex
            val currentTabIndex = LegacyHotspotController.getInstance().currentTabIndex()

            // Cached tabs are only reused while the tab index is unchanged.
            val result = if (cachedTabIndex == currentTabIndex && LoaderRegistry.getInstance().isHotType(type)) {
                val cachedNews = cacheManager.cachedTabs

                when (cachedNews.isNullOrEmpty()) {
                    true -> LegacyHotspotController.getInstance().getNewsApi().fetchTabs(type)
                    false -> Result2(0, oooOOo0.oo0ooO0(byteArrayOf(), 20), cachedNews)
                }
            }
            else {
                LegacyHotspotController.getInstance().getNewsApi().fetchTabs(type)
            }

            tabsLiveData.oo0o0ooO(result)
        }
    }

    override fun onCleared() {
        when {
            LoaderRegistry.getInstance().isHotType(tabType) -> NewsCacheManager.getInstance().saveTabs(null)
        }
    }
}
