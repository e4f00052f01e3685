package app.battery.rx

import Ooooo.oooo00.oooo00.oo0oOo.O00ooo0O
import app.ad.cpu.impl.ChannelProvider
import app.ad.cpu.impl.CpuChannelProvider
import app.cache.pages.EventSink
import app.cache.pages.FeedSource
import app.cache.pages.LoggerTree
import app.cache.pages.NewsFeedTabFragment
import app.cache.pages.NewsStatusReporter
import app.codec.base64.Base64Decoder
import app.nav.fragment.FragmentRegistry
import text.crypt.StringFogDecryptor

/** 合并配置类型与路由参数，构建新闻页 Fragment */
class RequestBuilder : O00ooo0O<Int?, FragmentRegistry.RouteOptions?, NewsFeedTabFragment> {
    override fun apply(configType: Int?, options: FragmentRegistry.RouteOptions?): NewsFeedTabFragment {
        if (configType != null && configType == 0) {
            throw RuntimeException(StringFogDecryptor.decrypt(byteArrayOf(), 141))
        }
        val config = options?.route ?: EventSink.getLogger()

        val opts = options!!
        val result = NewsFeedTabFragment()
        result.provider = if (config.isSdkTypeSupported()) {
            if (opts.attached) CpuChannelProvider() else ChannelProvider()
        } else FeedSource(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 10))
        result.config = config
        result.cacheable = opts.cacheable
        result.singleTop = opts.singleTop
        result.viewProvider = if (opts.singleTop) {
            NewsStatusReporter()
        } else LoggerTree("")

        return result
    }
}
