/*
 * Fetches news categories and news lists from a remote service on the IO dispatcher and wraps them
 * in Result2, with status 0 on success and 1 on failure. Each load first takes the current
 * parameters from LoaderRegistry.AdCache, serves only those matching type 0, and passes their
 * fields as request arguments. The HTTP service is created on first use and reused by all three
 * loaders. Each news item gets a NewsItemView that attaches a click listener to the views it is
 * given. Saving and loading history runs only while cacheEnabled is set.
 */
package app.news.baidu

import android.content.Context
import android.view.View
import app.crypto.StringDecryptor
import app.codec.base64.Base64Decoder
import app.image.EventTracker
import app.image.fragment.FragmentLoaderName
import app.image.fragment.LoaderRegistry
import app.media.model.Result2
import app.media.model.ResultCallback
import app.network.client.ApiClientFactory
import app.pages.model.NamePair
import app.pages.model.PageRecord
import app.pages.model.ViewBundle
import app.storage2.AppContextHolder
import app.storage2.CacheFiles
import com.vellafen.apiimpl.news.data.api.LegacyHotspotController
import app.news.data.source.NewsSource
import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import StringDecryptor.StringDecryptor.StringDecoder

class News360Impl : NewsSource {

    companion object {
        @JvmField
        val instanceLazy = lazy { News360Impl() }

        init {
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 83)
        }
    }

    /**
     * Creation happens inside the first loader's try block, so a failure there is caught like a
     * request failure and leaves the response null.
     */
    private val serviceLazy = lazy { ApiClientFactory.createService(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 49), LegacyHotspotController::class.java, null) }

    /**
     * Returns status 1 when there are no current parameters, when they are of the wrong type, when
     * the request fails, or when the category list is null or empty.
     */
    override suspend fun loadNewsTab(loadIndex: Int): Result2<List<NamePair>> {
        return withContext(Dispatchers.IO) {
            val newsParams = LoaderRegistry.AdCache.instance.getCurrent() ?: return@withContext Result2(1, Base64Decoder.decodeAndDecrypt(byteArrayOf(),
                    185))
            if (!newsParams.matchesType(0)) {
                return@withContext Result2(1, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 89))
            }

            var resp: HttpResponse<List<NewsCate>>? = null
            // Any Throwable is caught here. It leaves resp null, which the check below reports as
            // a failure instead of throwing to the caller.
            try {
                resp = serviceLazy.value.getNewsTab(newsParams.pageTitle, newsParams.pageDescription, newsParams.imageUrl, newsParams.siteName, newsParams.author).execute()
            } catch (coerce: Throwable) {
                coerce.printStackTrace()
            }
            if (resp == null) {
                return@withContext Result2(1, StringDecoder.decode(byteArrayOf(), 188))
            }
            val names = resp.data
            // Only a null or empty list fails. A list whose categories are all unavailable still
            // succeeds with an empty result.
            if (names == null || names.isEmpty()) {
                return@withContext Result2(1, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 36))
            }

            val result: MutableList<NamePair> = ArrayList()
            // Unavailable categories are dropped. For example, three categories flagged false,
            // true and true give two NamePairs.
            for (name in names) {
                if (name.available) result.add(NamePair(name.name, name.c))
            }
            return@withContext Result2(0, StringDecoder.decode(byteArrayOf(), 20), result)
        }
    }

    /**
     * Goes through the same parameter checks as loadNewsTab, but the request carries no page type.
     * Conversion and the empty-result handling are done by toNewsResult.
     */
    override suspend fun loadSingleNews(loadIndex: Int): Result2<List<PageRecord>>{
        return withContext(Dispatchers.IO){
            val newsParams = LoaderRegistry.AdCache.instance.getCurrent() ?: return@withContext Result2(1, Base64Decoder.decodeAndDecrypt(byteArrayOf(),
                        172))
            if(!newsParams.matchesType(0)){
                return@withContext  Result2(1, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 173))
            }
            var resp: HttpResponseWarp<List<News>>? = null
            try {
                resp = serviceLazy.value.getSingleNews(newsParams.pageTitle, newsParams.pageDescription, newsParams.imageUrl, newsParams.siteName, newsParams.author).execute()
            } catch (coerce: Throwable) {
                coerce.printStackTrace()
            }
            return@withContext toNewsResult(resp)
        }
    }

    /**
     * pageType goes into the request between pageDescription and imageUrl. The other arguments
     * come from the current parameters.
     */
    override suspend fun loadNews(pageType: String, loadIndex: Int): Result2<List<PageRecord>>{
        return withContext(Dispatchers.IO){
            val newsParams = LoaderRegistry.AdCache.instance.getCurrent() ?: return@withContext Result2(1, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 225))
            if(!newsParams.matchesType(0)){
                return@withContext  Result2(1, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 49))
            }
            var resp: HttpResponseWarp<List<News>>? = null
            try {
                resp = serviceLazy.value.getNews(newsParams.pageTitle, newsParams.pageDescription, pageType, newsParams.imageUrl, newsParams.siteName, newsParams.author).execute()
            } catch (coerce: Throwable) {
                coerce.printStackTrace()
            }
            return@withContext toNewsResult(resp)
        }
    }

    /** File in the cache directory that holds the news list saved under [historyTag]. */
    internal fun historyFile(historyTag: String?): File {
        val fileName = CacheFiles.instance.fileNameOf(historyTag)
        val context = AppContextHolder.instance.context
        val cacheDir = CacheFiles.instance.cacheDir(context)
        // Only the path is built: the cache directory, then a fixed subdirectory, then the name
        // derived from historyTag. Nothing is created on disk.
        val historyDir = File(cacheDir, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 10))
        return File(historyDir, fileName)
    }

    /**
     * A null response fails, as does a missing or empty list nested two levels down in
     * resp.data.data.
     */
    private fun toNewsResult(resp: HttpResponseWarp<List<News>>?): Result2<List<PageRecord>> {
        if (resp == null) {
            return Result2(1, Base64Decoder.decodeAndDecrypt(byteArrayOf(),
                    140))
        }
        val wrap = resp.data
        val news = wrap?.data
        if (news == null || news.isEmpty()) {
            return Result2(1, Base64Decoder.decodeAndDecrypt(byteArrayOf(),
                    161))
        }

        val pages: MutableList<PageRecord> = ArrayList()
        for (n in news) {
            // Fields are not mapped by name. url receives n.timestamp, extra receives n.url, and
            // tags holds the image URLs.
            val item = PageRecord()
            item.label = n.title
            item.date = ""
            item.source = n.from
            item.url = n.timestamp
            item.tags = n.imageUrls
            item.extra = n.url
            item.separator = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 86)
            // A null tags list counts as zero images, so the item gets type 0.
            item.viewBundle = NewsItemView(item)
            // 1 when the item has at least one image, otherwise 0
            item.type = if ((item.tags?.size ?: 0) > 0) 1 else 0
            pages.add(item)
        }

        return Result2(0, StringDecoder.decode(byteArrayOf(), 20), pages)
    }

    /**
     * Click handler holder for one news record. It keeps the key and context from the most recent
     * ViewBundle.
     */
    class NewsItemView(val news: PageRecord) : ResultCallback<ViewBundle> {
        var lastTitle: String? = ""
        var context: Context = AppContextHolder.instance.context
        /**
         * Evaluated on first access only, using lastTitle as it is at that moment. If it is read
         * before accept runs, the lookup uses the initial empty string, and later key changes are
         * never seen.
         */
        val settings = lazy { LoaderRegistry.AdCache.instance.find(lastTitle) }
        /**
         * A single listener, built with a reference to this holder, is shared by every view passed
         * to accept.
         */
        val clickListener: View.OnClickListener = HotspotController(this)

        /**
         * Each call replaces the stored key and context and sets the listener on every visible
         * view in the bundle.
         */
        override fun accept(value: ViewBundle) {
            lastTitle = value.key
            context = value.anchor.context
            for (rootView in value.visibleViews) {
                rootView.setOnClickListener(clickListener)
            }
        }

    }

    /**
     * Logs the cache flag and the page count, where a null list counts as 0. Returns false without
     * writing when caching is off or pages is null; an empty list is still handed to
     * writeHistoryTask.
     */
    override suspend fun writeHistory(historyTag: String?, pages: List<PageRecord>?): Boolean {
        val enable: Boolean = LoaderRegistry.AdCache.instance.cacheEnabled
        EventTracker.LogHelper.info(FragmentLoaderName.holder, Base64Decoder.decodeAndDecrypt(
                byteArrayOf(), 198),
                StringDecoder.decode(byteArrayOf(), 110) + enable +
                        StringDecoder.decode(byteArrayOf(), 112) + (pages?.size ?: 0))
        if (enable && pages != null) {
            return withContext(Dispatchers.IO) {
                return@withContext writeHistoryTask(pages, this@News360Impl, historyTag)
            }
        }
        return false
    }

    /**
     * Returns null without reading when caching is off. Otherwise it reads the cached list for
     * historyTag on the IO dispatcher.
     */
    override suspend fun loadHistory(historyTag: String?): List<PageRecord>? {
        val enable = LoaderRegistry.AdCache.instance.cacheEnabled
        EventTracker.LogHelper.info(FragmentLoaderName.holder, StringDecoder.decode(byteArrayOf(), 56),
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 114) + enable)
        return if (enable) {
            withContext(Dispatchers.IO) {
                News360ReadFromCache(this@News360Impl, historyTag)
            }
        } else null
    }

}
