/*
 * Holds what the news tab needs to start the feed SDK and builds the widget parameters for the
 * feed. NewsTabFragment uses newsLazy to fetch a channel and stores the result in newsChannel
 * before it starts the SDK. buildNewsParams attaches one shared NewsListener. Each of its
 * callbacks runs the SDK base handling and then writes an info entry through
 * FragmentLoaderName.holder.
 */
package app.news.feed

import app.codec.base64.Base64Decoder
import app.main.feature.home.repository.NewsRepository
import app.image.fragment.FragmentLoaderName
import app.mvvm.base.ApiViewModel
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import StringDecryptor.StringDecryptor.StringDecoder

// 新闻的视图模型
class NewsViewModel : ApiViewModel() {
    /**
     * NewsRepository is created on the first access to value, so a view model that never fetches a
     * channel never builds one.
     */
    val newsLazy = lazy { NewsRepository() }

    /**
     * Set by NewsTabFragment only when a date was available, so it stays null otherwise.
     */
    var newsChannel: String? = null

    /**
     * One instance, reused by every params object built here.
     */
    private val newsListener = NewsListener()

    // 构建新闻参数
    fun buildNewsParams(): DPWidgetNewsParams {
        // Enables the detail-page lock and attaches the shared listener on the obtained params.
        return DPWidgetNewsParams.obtain().apply {
            allowDetailShowLock(true)
            listener(newsListener)
        }
    }

    /**
     * Every override calls super first, so the SDK's default behaviour still runs before the info
     * entry is logged.
     */
    class NewsListener : IDPNewsListener() {
        override fun onDPNewsDetailEnter(map: MutableMap<String, Any>?) {
            super.onDPNewsDetailEnter(map)
            FragmentLoaderName.holder.info(
                label = StringDecoder.decode(byteArrayOf(), 138),
                message = StringDecoder.decode(byteArrayOf(), 148)
            )
        }

        override fun onDPNewsDetailExit(map: MutableMap<String, Any>?) {
            super.onDPNewsDetailExit(map)
            FragmentLoaderName.holder.info(
                label = Base64Decoder.decode(byteArrayOf(), 175),
                message = Base64Decoder.decode(byteArrayOf(), 241)
            )
        }

        override fun onDPNewsItemClick(map: MutableMap<String, Any>?) {
            super.onDPNewsItemClick(map)
            FragmentLoaderName.holder.info(
                label = Base64Decoder.decode(byteArrayOf(), 109),
                message = Base64Decoder.decode(byteArrayOf(), 160)
            )
        }

        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            FragmentLoaderName.holder.info(
                label = StringDecoder.decode(byteArrayOf(), 59),
                message = Base64Decoder.decode(byteArrayOf(), 228)
            )
        }

        override fun onDPVideoPlay(map: MutableMap<String, Any>?) {
            super.onDPVideoPlay(map)
            FragmentLoaderName.holder.info(
                label = StringDecoder.decode(byteArrayOf(), 47),
                message = StringDecoder.decode(byteArrayOf(), 39)
            )
        }
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 201)
    }
}
