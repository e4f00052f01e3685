/*
 * Supplies news pages and channel lists from the Baidu native CPU feed SDK. Channel lists are
 * fixed name/value pairs chosen by a type code. Page loads and searches both switch to the IO
 * dispatcher and go through one private loader. That loader validates the current LoaderRegistry
 * entry, builds a CPUAdRequest with a per-user ID and a font size taken from the reader settings,
 * then suspends until the feed listener resumes the coroutine. Loaded pages can be kept in a
 * process-wide map of weak references, which is read and written only while LoaderRegistry has
 * caching enabled.
 */
package app.news.baidu

import ads.cpu.feed.NativeCpuFeed
import app.codec.base64.Base64Decoder
import app.image.fragment.LoaderRegistry
import app.media.model.Result2
import app.news.data.source.NewsSource
import app.pages.model.NamePair
import app.pages.model.PageRecord
import app.storage2.AppContextHolder
import app.storage2.PrefsHelper
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import app.crypto.StringDecryptor
import app.reader.scene.SceneParams as FontSettings
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * All instances share the companion's cache and default channel, and each construction also sets
 * the SDK permission flags in the init block.
 */
class BaiduNews : NewsSource {
    /**
     * 获取频道列表
     *
     * @param types 类型
     * @return 频道列表
     */
    override suspend fun loadHotNews(types: Int): Result2<List<NamePair>> {
        val hotNewsLabels = mutableListOf<NamePair>()
        
        // A types value of 0 yields 12 channels and 2 yields 8; any other value leaves the list
        // empty, and the result is still returned with code 0.
        if (types == 0) {
            hotNewsLabels.add(NamePair(StringDecoder.decode(byteArrayOf(), 217), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 63)))
            hotNewsLabels.add(NamePair(StringDecoder.decode(byteArrayOf(), 99), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 108)))
            hotNewsLabels.add(NamePair(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 55), StringDecoder.decode(byteArrayOf(), 187)))
            hotNewsLabels.add(NamePair(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 36), StringDecoder.decode(byteArrayOf(), 228)))
            hotNewsLabels.add(NamePair(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 111), StringDecoder.decode(byteArrayOf(), 247)))
            hotNewsLabels.add(NamePair(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 112), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 76)))
            hotNewsLabels.add(NamePair(StringDecoder.decode(byteArrayOf(), 129), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 150)))
            hotNewsLabels.add(NamePair(StringDecoder.decode(byteArrayOf(), 67), StringDecoder.decode(byteArrayOf(), 83)))
            hotNewsLabels.add(NamePair(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 150), StringDecoder.decode(byteArrayOf(), 255)))
            hotNewsLabels.add(NamePair(StringDecoder.decode(byteArrayOf(), 226), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 51)))
            hotNewsLabels.add(NamePair(StringDecoder.decode(byteArrayOf(), 17), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 244)))
            hotNewsLabels.add(NamePair(StringDecoder.decode(byteArrayOf(), 115), StringDecoder.decode(byteArrayOf(), 68)))
        } else if (types == 2) {
            hotNewsLabels.add(NamePair(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 202), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 53)))
            hotNewsLabels.add(NamePair(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 186), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 4)))
            hotNewsLabels.add(NamePair(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 70), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 24)))
            hotNewsLabels.add(NamePair(StringDecoder.decode(byteArrayOf(), 248), StringDecoder.decode(byteArrayOf(), 114)))
            hotNewsLabels.add(NamePair(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 65), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 116)))
            hotNewsLabels.add(NamePair(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 208), StringDecoder.decode(byteArrayOf(), 235)))
            hotNewsLabels.add(NamePair(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 135), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 93)))
            hotNewsLabels.add(NamePair(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 50), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 18)))
        }
        
        // Code 0 marks success here, while the loader below uses code 1 for every failure path.
        return Result2(0, StringDecoder.decode(byteArrayOf(), 20), hotNewsLabels)
    }

    /**
     * 保存历史记录
     * Save history
     *
     * @param key 键 Key
     * @param NewsBeans 新闻列表 List of news
     * @return 是否保存成功 Was saving successful
     */
    override suspend fun writeHistory(
        key: String,
        NewsBeans: List<PageRecord>?
    ): Boolean {
        var ok = false
        val library = LoaderRegistry.instance
        // A list is stored only when caching is on and the list is non-null, so a null list or
        // disabled caching returns false and leaves any earlier entry for the key untouched.
        if (library.cacheEnabled && NewsBeans != null) {
            ok = true
            // The entry is held weakly, so once the caller drops the list the garbage collector
            // may clear it, and loadHistory then sees null for this key.
            newsCache[key] = WeakReference(NewsBeans)
        }

        return ok
    }

    /**
     * 加载历史记录
     * Load history
     *
     * @param key 键 Key
     * @return 新闻列表 List of news
     */
    override suspend fun loadHistory(key: String): List<PageRecord>? {
        var list: List<PageRecord>? = null
        val library = LoaderRegistry.instance
        if (library.cacheEnabled) {
            // The result is null when caching is off, when no entry exists for the key, or when
            // the weakly held list has already been collected.
            list = newsCache[key]?.get()
        }

        return list
    }

    /**
     * 加载新闻页面
     * Load news page
     *
     * @param page 页码 Page number
     * @return 新闻列表 List of news
     */
    override suspend fun loadNewsPage(page: Int): Result2<List<PageRecord>> {
        // loadNews suspends until the SDK callback arrives, and this call wraps the whole request
        // in the IO dispatcher.
        return withContext(Dispatchers.IO) {
            // The value half of the default channel pair is passed on as the channel argument,
            // which loadNews parses as an integer.
            val newQy = defaultChannel.value
            loadNews(newQy, page)
        }
    }

    /**
     * 搜索新闻
     * Search news
     *
     * @param keyword 关键词 Keyword
     * @param pageNumber 页码 Page number
     * @return 新闻列表 List of news
     */
    override suspend fun searchNews(keyword: String, pageNumber: Int): Result2<List<PageRecord>> {
        return withContext(Dispatchers.IO) {
            // The keyword is passed in the channel slot, so loadNews parses it with toIntOrNull; a
            // non-numeric keyword such as "abc" gives null and falls back to channel 1022.
            loadNews(keyword, pageNumber)
        }
    }

    /**
     * State held here is process-wide: every BaiduNews instance reads and writes the same cache
     * map and default channel.
     */
    companion object {
        /**
         * 内存缓存
         */
        private val newsCache = hashMapOf<String, WeakReference<List<PageRecord>>>()

        /**
         * 单例
         */
        val lazyInstance = lazy { BaiduNews() }

        /**
         * 默认频道
         */
        val defaultChannel: NamePair =
            NamePair(StringDecoder.decode(byteArrayOf(), 94), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 137))

        init {
            StringDecoder.decode(byteArrayOf(), 116)
        }
    }

    /**
     * These flags are set again on every construction; lazyInstance creates the shared instance
     * only once, on first access.
     */
    init {
        // 允许读取设备 ID 与应用列表
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    /**
     * 加载百度 CPU 新闻
     *
     * @param newsType 频道
     * @param pn 页码
     */
    @Suppress("kotlin:S6619")
    private suspend fun loadNews(newsType: String, pn: Int): Result2<List<PageRecord>> {
        // Three guards run before any SDK object is created, and each returns code 1 with its own
        // message: no current entry, an entry failing matchesType(1), or an empty referrer.
        val library = LoaderRegistry.instance
        val AppId = library.getCurrent()
        if (AppId == null) {
            return Result2(1, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 18))
        }

        if (!AppId.matchesType(1)) {
            return Result2(1, StringDecoder.decode(byteArrayOf(), 104))
        }

        // The referrer is passed to NativeCPUManager as the app SID, so it must be non-empty.
        val appSid = AppId.referrer
        if (appSid.isEmpty()) {
            return Result2(1, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 220))
        }
        // The coroutine resumes with whatever the listener wrapped in ResumeConsumer delivers; a
        // null result becomes a code-1 failure through the elvis branch.
        return suspendCoroutine<Result2<List<PageRecord>>?> { cont ->
            NativeCPUManager(
                AppContextHolder.instance.getContext(),
                appSid,
                NativeCpuFeed.FeedAdListener(ResumeConsumer(cont))
            ).apply {
                // 构建请求参数
                val builder = CPUAdRequest.Builder()
                builder.setDownloadAppConfirmPolicy(1)
                // A non-empty stored value is sent unchanged; otherwise a new ID is built from a
                // random UUID, cut to its first 16 characters, stored, and sent.
                builder.setCustomUserId(PrefsHelper.getString(StringDecoder.decode(byteArrayOf(), 167)).let {
                    // 生成 16 位 ID
                    if (it.isNotEmpty()) {
                        it
                    } else {
                        val newId = UUID.randomUUID().toString()
                            .replace(StringDecoder.decode(byteArrayOf(), 228), "")
                            .substring(0, 16)
                        // 保存 ID
                        PrefsHelper.put(StringDecoder.decode(byteArrayOf(), 0), newId)
                        newId
                    }
                })

                // 设置字体尺寸
                builder.setLpFontSize(
                    when (FontSettings.getInstance().currentProgress()) {
                        // The reader's font progress maps 1 to LARGE and 2 to EXTRA_LARGE; 0 or
                        // any other value gives REGULAR.
                        1 -> CpuLpFontSize.LARGE
                        2 -> CpuLpFontSize.EXTRA_LARGE
                        else -> CpuLpFontSize.REGULAR
                    }
                )

                // The request parameters and the timeout are applied inside the apply block before
                // loadAd runs, so the load uses them.
                setRequestParameter(builder.build())

                // 请求超时时间
                setRequestTimeoutMillis(10000)

                // 加载新闻
                loadAd(
                    pn, newsType.toIntOrNull() ?: 1022, true
                )
            }
        } ?: Result2(1, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 45))
    }
}
