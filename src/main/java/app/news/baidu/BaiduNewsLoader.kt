/*
 * Loads Baidu union news items as PageRecord lists through the SDK's NativeCPUManager. loadHotNews
 * runs on the IO dispatcher and first checks the current ad config from AdCache. Only when that
 * config passes does it call requestNews, passing the config's referrer as the pid. requestNews
 * builds a CPUAdRequest, starts the load and stays suspended until the SDK listener resumes it. A
 * missing config or a null result becomes a code-1 Result2.
 */
package app.news.baidu

import ads.cpu.feed.NativeCpuFeed.FeedAdListener
import StringDecryptor.StringDecryptor.StringDecoder
import app.media.model.Result2
import app.image.fragment.LoaderRegistry as AdCache
import app.pages.model.PageRecord
import app.pages.model.NamePair
import app.storage2.AppContextHolder
import app.storage2.PrefsHelper
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.NativeCPUManager
import app.util.cipher.StringCipher
import app.reader.scene.SceneParams as FontSizeSettings
import java.util.UUID
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 百度联盟资讯加载器
 * 负责与 SDK NativeCPUManager 交互，并按需注入关键词。
 */
class BaiduNewsLoader {

    companion object {
        /**
         * Lazily created shared instance; the class holds no fields, so every caller shares only
         * behaviour.
         */
        val instance by lazy { BaiduNewsLoader() }
        val DEFAULT_KEY = NamePair(StringDecoder.decode(byteArrayOf(), 141), StringDecoder.decode(byteArrayOf(), 216))
        val DEFAULT_SCENE = NamePair(StringCipher.decode(byteArrayOf(), 196), StringCipher.decode(byteArrayOf(), 220))

        init {
            StringDecoder.decode(byteArrayOf(), 31)
        }
    }

    /**
     * 申请百度联盟 SDK 资讯接口，结果由回调恢复协程返回
     */
    suspend fun requestNews(
        channel: Int,
        pid: String,
        scene: Int,
        listScene: Int,
        keyword: String?,
    ): Result2<List<PageRecord>>? {
        // Nothing in this block resumes cont; the coroutine stays suspended until the
        // ResumeConsumer passed to FeedAdListener resumes it.
        return suspendCoroutine { cont ->
            val sdkManager = NativeCPUManager(AppContextHolder.context, pid, FeedAdListener(ResumeConsumer(cont)))

            // 配置请求参数，注入动态关键词
            val requestBuilder = CPUAdRequest.Builder()
                .setDownloadAppConfirmPolicy(1)

            // 读取已保存的用户标识，没有则随机生成并保存
            var customUserId = PrefsHelper.getString(StringDecoder.decode(byteArrayOf(), 107))
            // An empty saved id makes a new one. substring(0, 16) throws if fewer than 16
            // characters remain after the replace.
            if (customUserId.isEmpty()) {
                customUserId = UUID.randomUUID().toString()
                    .replace(StringDecoder.decode(byteArrayOf(), 216), "").substring(0, 16) // 截取 16 位

                PrefsHelper.put(StringCipher.decode(byteArrayOf(), 186), customUserId)
            }

            requestBuilder.setCustomUserId(customUserId)

            // 动态注入关键词 (CPUAdRequest)
            requestBuilder.setListScene(listScene)
            // With a null or empty keyword, setKeyWords is never called, so no keyword goes with
            // the request.
            if (!keyword.isNullOrEmpty()) {
                requestBuilder.setKeyWords(keyword)
            }
            // 添加自定义扩展字段
            requestBuilder.addExtra(StringCipher.decode(byteArrayOf(), 107), StringCipher.decode(byteArrayOf(), 180))

            AdCache.instance

            // 设置字体大小
            val fontLevel = FontSizeSettings.getInstance().currentProgress()
            // Maps reader font progress to the SDK size, for example 2 to EXTRA_LARGE; any other
            // value, such as -1 or 5, falls back to REGULAR.
            val cpuFontSize = when (fontLevel) {
                0 -> CpuLpFontSize.REGULAR
                1 -> CpuLpFontSize.LARGE
                2 -> CpuLpFontSize.EXTRA_LARGE
                else -> CpuLpFontSize.REGULAR
            }
            requestBuilder.setLpFontSize(cpuFontSize)

            // The built request has to be set before loadAd below, or the load would run without
            // these parameters.
            sdkManager.setRequestParameter(requestBuilder.build())

            // 设置广告请求超时及接口拉取
            sdkManager.setRequestTimeoutMillis(10000)
            sdkManager.loadAd(channel, scene, true)
        }
    }

    /**
     * 从百度联盟拉取热点资讯数据 (主接口)
     */
    suspend fun loadHotNews(channel: Int, keyword: String?): Result2<List<PageRecord>> = withContext(Dispatchers.IO) {
        // 先校验当前广告配置
        val adStatus = AdCache.instance.getCurrent()
        // Checks run in order and the first failure returns code 1 with its message. A non-empty
        // referrer is needed because it becomes the SDK pid.
        val result: Result2<List<PageRecord>>? = when {
            adStatus == null -> Result2(1, StringCipher.decode(byteArrayOf(), 42))
            !adStatus.matchesType(1) -> Result2(1, StringDecoder.decode(byteArrayOf(), 224))
            adStatus.referrer.isEmpty() -> Result2(1, StringDecoder.decode(byteArrayOf(), 2))
            else -> {
                // A non-numeric scene value, for example "abc", falls back to 1022.
                val sceneId = DEFAULT_SCENE.value.toIntOrNull() ?: 1022

                requestNews(channel, adStatus.referrer, sceneId, 15, keyword)
            }
        }
        // Turns a null from requestNews into a code-1 failure, so this function never returns
        // null.
        result ?: Result2(1, StringCipher.decode(byteArrayOf(), 168))
    }
}
