/*
 * Keeps one shared cache of news tabs and the first tab's news list, refreshed on demand. load
 * checks isLoading and launches refresh on the main dispatcher, then hands its Boolean result to
 * the callback. refresh fetches again only when the current tab index differs from cachedTabIndex
 * or the stored timestamp is at least timeoutMillis old. It gets tabs through cacheTab, then news
 * for the first tab's value through cache, and only nonempty news commits the index and a new
 * timestamp.
 */
package app.news.cache

import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.image.fragment.FragmentLoaderName
import app.media.model.ResultCallback
import app.image.fragment.LoaderRegistry as NewsConfig
import app.pages.model.NamePair
import app.pages.model.PageRecord
import app.storage2.PrefsHelper
import StringDecryptor.StringDecryptor.StringDecoder
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 新闻缓存管理器
 */
class NewsCacheManager private constructor() {

    /**
     * Filled by saveTabs or by a nonempty fetch in cacheTab, which returns it without fetching
     * while the index still matches cachedTabIndex.
     */
    var cachedTabs: List<NamePair>? = null
        private set
    /**
     * Starts at -1, so the first refresh fetches unless the current index is also -1.
     */
    var cachedTabIndex = -1
        private set
    private var cachedTabKey: String? = null

    /**
     * Raised for the duration of refresh; load declines to launch while it is set.
     */
    val isLoading: AtomicBoolean = AtomicBoolean(false)

    /**
     * 刷新新闻缓存
     */
    suspend fun refresh(): Boolean {
        FragmentLoaderName.info(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 77),
            StringDecoder.decode(byteArrayOf(), 107)
        )
        isLoading.set(true)

        val index = NewsDataManager.instance.currentTabIndex()
        val now = Date().time
        // A missing timestamp reads as 0, so the elapsed time equals the current epoch millis and
        // passes any ordinary timeout.
        val lastCacheTime = PrefsHelper.preferences
            .getLong(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 183), 0L)
        val cacheTime = NewsConfig.instance.timeoutMillis
        var success = false

        // 索引变化或超过缓存间隔时重新缓存
        if (index != cachedTabIndex || (now - lastCacheTime) >= cacheTime) {
            val tabs = cacheTab(index)
            if (tabs == null || tabs.isEmpty()) {
                FragmentLoaderName.warn(
                    StringDecoder.decode(byteArrayOf(), 11),
                    StringDecoder.decode(byteArrayOf(), 235)
                )
            } else {
                // Only the first tab's value is used as the news key.
                val news = cache(index, tabs[0].value)
                if (news != null && news.isNotEmpty()) {
                    // Nothing is committed on empty news, so the next call fetches again.
                    cachedTabIndex = index
                    PrefsHelper.put(
                        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 129),
                        Date().time
                    )
                    success = true
                }
            }
        } else {
            FragmentLoaderName.warn(
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 219),
                SpanHelper.appendDecoded(
                    byteArrayOf(), 83,
                    StringBuilder()
                        .append(StringDecoder.decode(byteArrayOf(), 89)).append(now - lastCacheTime)
                        .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 185)).append(cacheTime)
                )
            )
        }

        isLoading.set(false)
        FragmentLoaderName.info(
            StringDecoder.decode(byteArrayOf(), 203),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 246) + success
        )
        return success
    }

    fun saveTabs(tabs: List<NamePair>?) {
        cachedTabs = tabs
    }

    private suspend fun cacheTab(index: Int): List<NamePair>? {
        if (index == cachedTabIndex && cachedTabs != null) return cachedTabs
        val result = NewsDataManager.instance
            .newsApi()
            .loadHotNews(0)
        val tabs = result.value
        // A null or empty result keeps the previous cachedTabs but is still returned, making
        // refresh log a warning.
        if (tabs != null && tabs.isNotEmpty()) cachedTabs = tabs
        return tabs
    }

    private suspend fun cache(index: Int, key: String): List<PageRecord>? {
        val result = NewsDataManager.instance
            .loadNews(key, 1)
        val news = result.value
        if (news != null && news.isNotEmpty()) {
            cachedTabKey = key
        }
        return news
    }

    fun load(callback: ResultCallback<Boolean>?) {
        // Returns without calling the callback, so a skipped call never reports a result.
        if (isLoading.get()) {
            FragmentLoaderName.info(
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 165),
                StringDecoder.decode(byteArrayOf(), 251)
            )
            return
        }
        // The callback runs on the main thread after refresh completes.
        GlobalScope.launch(Dispatchers.Main) {
            val result = refresh()
            callback?.accept(result)
        }
    }

    companion object {
        /**
         * Created lazily on first access; the private constructor leaves this as the only
         * instance.
         */
        val instance: NewsCacheManager by lazy { NewsCacheManager() }

        init {
            // 类加载时解码，结果未使用
            StringDecoder.decode(byteArrayOf(), 156)
            StringDecoder.decode(byteArrayOf(), 4)
        }
    }
}
