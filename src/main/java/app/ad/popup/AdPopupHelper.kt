/*
 * Opens an ad screen from a page context and reports page events. showAdPopup builds an
 * AdActivity.AdInfo from a restored string and hands it to AdLauncher with AdStatusLogger as the
 * result callback, which logs each status it receives. reportEvent builds a map with three keys
 * from a PageRecord and passes it to EventBroadcaster.dispatch. Loading the object runs one
 * StringDecoder.decode call in its initializer.
 */
package app.ad.popup

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.about.ad.AdLauncher
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.diagnostics.AppLog
import app.media.model.ResultCallback
import app.pages.model.PageRecord
import app.ad.model.AdEntry
import ad.request.param.AdSlot
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import StringDecryptor.StringDecryptor.StringDecoder

object AdPopupHelper {

    init {
        StringDecoder.decode(byteArrayOf(), 144)
    }

    /**
    @__ 触发广告页面跳转。
    @显示流程
    @  第一步：检查Activity是否可用
    @  第二步：检查Activity是否在RESUMED状态
    @  第三步：跳转到广告页面
     */
    @JvmStatic
    fun showAdPopup(context: Context) {
        // 安全检查：确保是FragmentActivity
        if (context is FragmentActivity) {
            // All three checks must pass. An activity that is destroyed or finishing, or one that
            // is only started or paused, gets no launch and no log line.
            if(!context.isDestroyed && !context.isFinishing && context.lifecycle.currentState == Lifecycle.State.RESUMED){
                // 逐字节异或还原广告信息参数
                val bytes = byteArrayOf()
                // This is the same top-down XOR restore used in AdActivityCallback: each byte is
                // XORed with its unchanged predecessor, and byte 0 is XORed with key 114.
                for (index in 8 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 114).toByte()
                // 创建广告信息
                val adInfo = AdActivity.AdInfo(String(bytes, Charsets.UTF_8))
                // The AdInfo is marked as not showing before it is passed to AdLauncher.
                adInfo.isShowing = false
                // 通过AdLauncher执行跳转
                AdLauncher.launchAd(context, adInfo, true, AdStatusLogger)
            }
        } else {
            // Only contexts that are not a FragmentActivity reach this log line, with the
            // context's toString placed between two decoded fragments.
            AppLog.logInfo(StringDecoder.decode(byteArrayOf(), 117), StringDecoder.decode(byteArrayOf(), 157) + context + Base64Decoder.decode(byteArrayOf(), 154))
        }
    }

    /**
    @__ 构建并分发页面事件。
    @显示流程
    @  第一步：收集页面标签、分隔符、事件类型
    @  第二步：通过EventBroadcaster分发
     */
    @JvmStatic
    fun reportEvent(page: PageRecord, eventType: String) {
        val eventMap = mutableMapOf<String, String>()
        // A null label is stored as an empty string, so no map value is ever null. If two decoded
        // keys were equal, the later entry would overwrite the earlier one.
        eventMap[Base64Decoder.decode(byteArrayOf(), 8)] = page.label ?: ""
        eventMap[Base64Decoder.decode(byteArrayOf(), 191)] = page.separator
        eventMap[StringDecoder.decode(byteArrayOf(), 82)] = eventType
        EventBroadcaster.dispatch(Base64Decoder.decode(byteArrayOf(), 159), eventMap)
    }

    /**
     * 广告状态回调记录器
     */
    object AdStatusLogger : ResultCallback<AdEntry<AdSlot>> {
        override fun accept(status: AdEntry<AdSlot>) {
            // Each status is logged under a decoded tag as the restored text, then a decoded
            // fragment, then the status's string form.
            val tag = StringDecoder.decode(byteArrayOf(), 189)
            // 逐字节异或还原日志文本
            val bytes = byteArrayOf()
            for (index in 12 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 142).toByte()
            AppLog.logInfo(tag, String(bytes, Charsets.UTF_8) + StringDecoder.decode(byteArrayOf(), 28) + status)
        }
    }
}
