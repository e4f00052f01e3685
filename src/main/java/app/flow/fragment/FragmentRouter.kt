/*
 * Maps a request's section id to the handler that builds its fragment. A FlowRequest bundles the
 * section, a flow name, a path id and an enabled flag. createHandler compares the section's newsId
 * against two constants and a series of decoded strings, and returns a new FragmentFactory for the
 * first match or null when nothing matches. A FlowRequest can also be turned into a FlowPath.
 */
package app.flow.fragment

import ad.config.AppSettings
import app.ads.flow.fragment.AdPageFactory
import app.ads.flow.fragment.DefaultFlowAdFactory
import app.codec.base64.Base64Decoder
import app.ads.cache.expiry.Constants
import app.flow.fragment2.FlowFragmentFactory
import app.flow.fragment2.UnlockRouteFactory
import app.flow.fragment3.FlowFragmentProvider
import app.popup.flow.PopupFragmentFactory
import app.ui.fragment.factory.AdFragmentFactory
import app.unlock.ad.route.RouteFragmentFactory
import com.tz.gg.appproxy.config.bean.FlowPath
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 统一Fragment路由工厂
 */
object FragmentRouter {
    
    /**
     * 数据类：封装Fragment请求参数
     */
    data class FlowRequest(
        val route: AppSettings.Section,
        val flowName: String,
        val pathId: String = "",
        val enabled: Boolean = false
    ){
        /**
         * Builds the path from the flow name, the section's newsId, its paths list (empty when the
         * section has none) and pathId, which defaults to empty.
         */
        fun toFlowPath(): FlowPath {
            return FlowPath(
                flowName,
                route.newsId,
                route.paths?: emptyList(),
                pathId
            )
        }
    }
    
    /**
     * 创建Fragment工厂实例
     * 根据route的newsId进行路由
     * 
     * @return FragmentFactory实例，无匹配时返回null
     */
    fun createHandler(request: FlowRequest): FragmentFactory? {
        //路由逻辑
        return when (request.route.newsId) {
            // Branches are checked top to bottom and the first equal value wins, so every decode
            // call above the matching branch runs on each call, and a duplicate key further down
            // would never be reached.
            Constants.UNLOCK_SECTION -> UnlockRouteFactory(request)
            StringDecoder.decode(ByteArray(0), 217) -> PopupFragmentFactory(request)
            Base64Decoder.decodeAndDecrypt(ByteArray(0), 119) -> PopupFragmentFactory(request)

            Base64Decoder.decodeAndDecrypt(ByteArray(0), 23) -> FlowFragmentProvider(request)
            StringDecoder.decode(ByteArray(0), 125) -> RouteFragmentFactory(request)

            // These four keys share one branch, and all of them yield the default ad factory.
            StringDecoder.decode(ByteArray(0), 253),
            StringDecoder.decode(ByteArray(0), 44),
            Base64Decoder.decodeAndDecrypt(ByteArray(0), 16),
            Base64Decoder.decodeAndDecrypt(ByteArray(0), 128) -> DefaultFlowAdFactory(request)

            Constants.AD_SECTION -> AdFragmentFactory(request)

            Base64Decoder.decodeAndDecrypt(ByteArray(0), 66) -> FlowFragmentFactory(request)
            // This branch writes closeText onto the request's section before building the factory,
            // so the change is seen by the factory and by anything else holding that same section.
            Base64Decoder.decodeAndDecrypt(ByteArray(0), 60) -> {
                request.route.closeText = StringDecoder.decode(ByteArray(0), 204)
                FlowFragmentFactory(request)
            }
            Base64Decoder.decodeAndDecrypt(ByteArray(0), 90) -> PopupFragmentFactory(request)
            StringDecoder.decode(ByteArray(0), 187) -> PopupFragmentFactory(request)
            StringDecoder.decode(ByteArray(0), 15) -> PopupFragmentFactory(request)
            Base64Decoder.decodeAndDecrypt(ByteArray(0), 126) -> PopupFragmentFactory(request)
            StringDecoder.decode(ByteArray(0), 144) -> PopupFragmentFactory(request)
            StringDecoder.decode(ByteArray(0), 83) -> AdPageFactory(request)
            Base64Decoder.decodeAndDecrypt(ByteArray(0), 154) -> PopupFragmentFactory(request)
            StringDecoder.decode(ByteArray(0), 2) -> PopupFragmentFactory(request)
            StringDecoder.decode(ByteArray(0), 142) -> PopupFragmentFactory(request)
            else -> null
        }
    }

}
