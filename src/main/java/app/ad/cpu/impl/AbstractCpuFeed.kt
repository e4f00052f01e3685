/*
 * Loads pages of Baidu CPU content through a lazily created CpuAdLoader and turns each returned
 * IBasicCPUData into a CpuFeedItem. fetchItems configures the loader's shared manager, asks it for
 * the next page of the resolved channel, registers a pending request with the loader, and maps
 * that request's result list into feed items. Subclasses supply fetchPages.
 */
package app.ad.cpu.impl

import android.content.Context

import app.ad.cpu.impl.loader.CpuAdLoader

import app.cache.pages.NewsArticle
import app.cache.pages.PageRepository

import app.codec.base64.Base64Decoder

import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.IBasicCPUData

import Ooooo.oooo00.oooo00.oO0oOoOo.o00OoO0_2

import StringDecryptor.StringDecryptor.StringDecoder

/**
 * CPU 信息流抽象基类，统一持有 context、placementId、CpuAdLoader 等，
 * 并用 CpuAdLoader 拉取内容。
 */
abstract class AbstractCpuFeed(
    protected val channelId: String,
    protected val context: Context,
    protected val placementId: String
) : PageRepository.PageDataSource {

    /** CPU 内容加载器，首次使用时创建 */
    private val sessionLazy = lazy { CpuAdLoader(context, placementId) }
    /**
     * Cached channel code, where -1 means not resolved yet; it stays -1 while channelId is empty.
     */
    private var channelCode: Int = -1

    /** 将频道字符串解析为 CPU SDK 的 channelCode，解析失败时用默认值；频道为空时保持 -1 */
    private fun resolveChannelCode(): Int {
        if (channelCode != -1) {
            return channelCode
        }
        if (channelId.isNotEmpty()) {
            // For example "1081" resolves to 1081 and "news" to DEFAULT_CHANNEL_CODE; once set,
            // later calls return the cached value.
            channelCode = channelId.toIntOrNull() ?: DEFAULT_CHANNEL_CODE
        }
        return channelCode
    }

    override fun fetchItems(
        page: Int,
        channelId: Int
    ): o00OoO0_2<List<NewsArticle>> {
        // The loader is built on the first call and reused afterwards, so its page counter and
        // pending list carry over between calls.
        val session = sessionLazy.value
        val chCode = resolveChannelCode()
        val builder = CPUAdRequest.Builder()
        builder.setLpFontSize(session.fontSize)
        builder.setDownloadAppConfirmPolicy(1)
        session.cpuManager().setRequestParameter(builder.build())
        // Ten-second timeout for loads on the shared manager.
        session.cpuManager().setRequestTimeoutMillis(10000)
        val request: o00OoO0_2<List<IBasicCPUData>> = CpuAdLoader.PendingRequest()
        // The loader's counter is pre-incremented, so each call asks the SDK for the page after
        // the one the previous call requested.
        val pageIndex = ++session.pageIndex
        session.cpuManager().loadAd(pageIndex, chCode, true)
        // 登记待 SDK 回调完成的请求
        synchronized(session.pendingRequests) {
            // The lock is the list's own monitor, which other code touching pendingRequests must
            // also take; the request is registered only after loadAd has been issued.
            session.pendingRequests.add(request)
        }
        // The request's hash code lets this log line be matched to the pending request.
        session.logger().debug(Base64Decoder.decode(byteArrayOf(), 6) + request.hashCode())
        // The returned value maps the loader's result list: entries of one type are dropped and
        // every other entry becomes a new CpuFeedItem.
        return request.oo0o0ooO { cpuList ->
            // 过滤掉指定类型的条目
            cpuList.filter { it.type != Base64Decoder.decode(byteArrayOf(), 253) }.map { data ->
                CpuFeedItem().apply {
                    cpuData = data
                    clickUrl = data.contentClickUrl
                    // 小图超过 2 张时取前三张，否则取首张大图，再否则取缩略图
                    val images = data.imageUrls
                    val smallImages = data.smallImageUrls
                    // For example, 4 small images give the first three; 2 small images plus any
                    // large image give the first large image; with neither, the list holds only
                    // the thumbnail URL.
                    tags =
                        if (smallImages?.isNotEmpty() == true && smallImages.size > 2
                        ) {
                            listOf(
                                smallImages[0],
                                smallImages[1],
                                smallImages[2]
                            )
                        } else if (images?.isNotEmpty() == true) {
                            listOf(images[0])
                        } else {
                            listOf(data.thumbUrl)
                        }
                    title = data.title
                    // Headline and category depend on the item type; a type that matches no branch
                    // leaves them at the item's defaults.
                    when (data.type) {
                        Base64Decoder.decode(byteArrayOf(), 87) -> {
                            headline = data.author
                            publishDate = data.updateTime
                            category = Base64Decoder.decode(byteArrayOf(), 131)
                        }

                        StringDecoder.decode(byteArrayOf(), 39) -> {
                            headline = data.author
                            publishDate = data.updateTime
                            category = Base64Decoder.decode(byteArrayOf(), 132)
                        }

                        Base64Decoder.decode(byteArrayOf(), 197) -> {
                            headline = data.author
                            publishDate = data.updateTime
                            category = Base64Decoder.decode(byteArrayOf(), 136)
                        }

                        StringDecoder.decode(byteArrayOf(), 152) -> {
                            // A null or empty brand name falls back to a fixed decoded label.
                            headline = data.brandName.takeIf { !it.isNullOrEmpty() }
                                ?: StringDecoder.decode(byteArrayOf(), 104)
                            publishDate = Base64Decoder.decode(byteArrayOf(), 38)
                            category = StringDecoder.decode(byteArrayOf(), 72)
                        }
                    }
                    publishDate = ""
                    viewRef = FontSizeConsumer(this@AbstractCpuFeed)
                }
            }
        }
    }

    /**
     * DEFAULT_CHANNEL_CODE 1022 is also the first code that ChannelProvider lists.
     */
    companion object {
        /** 频道解析失败时使用的 CPU channelCode */
        const val DEFAULT_CHANNEL_CODE: Int = 1022
    }
}
