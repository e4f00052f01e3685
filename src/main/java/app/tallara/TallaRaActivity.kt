/*
 * Hosts a WbTallaRa screen and answers its callbacks through TallaRaCallback, which holds the
 * activity and the same WbTallaRa instance so that results can be returned to it. Events are
 * logged and forwarded to EventBroadcaster, and ad requests go through AdRegistry and the
 * splash-ad loader, with outcomes reported back via returnAdResult. WebView positioning and
 * container clearing are posted to TaskExecutor rather than done inline. The mutable state
 * consists of container and webPath.
 */
package app.tallara

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import ad.action.Checks as AdLoaderImpl
import ad.action.AdRegistry
import ad.request.param.AdSlot
import app.ad.model.AdEntry
import app.ads.cache.EventBroadcaster
import com.framework.android.base.ui.activity.TabHost
import app.base.log.ErrorLogger
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.h5.play.R
import app.h5.play.webview.WebViewClearRunnable
import app.h5.play.webview.WebViewLayoutRunnable
import app.media.model.ResultCallback
import app.task.TaskData
import com.libVigame.draw.WbTallaRa
import dispatch.executor.TaskExecutor
import StringDecryptor.StringDecryptor.StringDecoder
import androidx.appcompat.app.AppCompatActivity

/**
 *  托管 WbTallaRa 的 Activity。
 */
class TallaRaActivity : TabHost() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The WbTallaRa instance is created only after super.onCreate, and that same instance is
        // passed to the callback.
        val draw = WbTallaRa(this)
        draw.openTallaRa(this, false, TallaRaCallback(this, draw))
    }

    override fun initView() {

    }

    /**
     * WbTallaRa 的回调实现。
     */
    class TallaRaCallback(
        val activity: AppCompatActivity,
        val draw: WbTallaRa
    ) : WbTallaRa.oooo00 {

        /**
         * OooO0oo takes this value and sets the field to null before passing the old value to
         * ContainerClearTask.
         */
        var container: ViewGroup? = null
        /**
         * Holds the last path given to oo0oOo, after an empty or null path has been replaced by
         * the decoded default.
         */
        var webPath: String = ""

        val logger: ErrorLogger.ScopedLog
            get() {
                // A new scoped logger is built on every access, always with the same decoded tag.
                val scopedLog = ErrorLogger.withTag(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 3))
                return scopedLog
            }

        /**
         * Logs the event name and the map size, which appears as "null" for a null map. It then
         * forwards only non-empty names, sending a null map as an empty map.
         */
        override fun oooo00(eventName: String?, event: Map<String, String>?) {
            val stringBuilder = StringBuilder()
            SpanHelper.appendString(byteArrayOf(), 12, stringBuilder, eventName)
            stringBuilder.append(StringDecoder.decode(byteArrayOf(), 219))
            stringBuilder.append(event?.size)
            stringBuilder.append(')')
            logger.info(stringBuilder.toString())
            if (eventName.isNullOrEmpty()) return
            EventBroadcaster.dispatch(eventName, event ?: emptyMap())
        }

        override fun oO0oOoOo() {
            logger.info(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 101))
            activity.finish()
        }

        override fun O00ooo0O(adType: String?) {
            logger.info(StringDecoder.decode(byteArrayOf(), 16) + adType + "")
            val safeAdType = adType ?: ""
            val config = AdRegistry.getInstance().getConfig()
            // The label returned later is the type of the first registry entry for this ad type.
            // It is empty when there is no config or no entry.
            val firstEntry = config?.findEntry(safeAdType, 0)
            val label = firstEntry?.type ?: ""
            AdLoaderImpl.getInstance().loadSplashAd(safeAdType, activity, activity, object : ResultCallback<AdEntry<AdSlot>> {
                override fun accept(o: AdEntry<AdSlot>) {
                    val result = o
                    val sb = StringBuilder()
                    // 解码内嵌字符串
                    val decoded = byteArrayOf()
                    // Reverses a chained XOR: from index 5 down to 1, each byte is XORed with the
                    // byte before it, then byte 0 is XORed with a fixed key.
                    var i = 5
                    do {
                        decoded[i] = (decoded[i].toInt() xor decoded[i - 1].toInt()).toByte()
                    } while (i-- != 1)
                    decoded[0] = (decoded[0].toInt() xor 156.toByte().toInt()).toByte()
                    logger.info(
                        sb.append(String(decoded, Charsets.UTF_8))
                            .append(StringDecoder.decode(byteArrayOf(), 152))
                            .append(result)
                            .toString()
                    )
                    // Matched by enum ordinal. Ordinal 6 sends 0 and ordinal 7 sends 1 to
                    // returnAdResult, together with the label and ad type. Any other status is
                    // only logged.
                    when (result.status.ordinal) {
                        6 -> draw.returnAdResult(label, 0, safeAdType)
                        7 -> draw.returnAdResult(label, 1, safeAdType)
                        else -> {}
                    }
                }
            })
        }

        override fun OooO0oo(eventName: String?) {
            logger.info(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 28) + eventName + "]")
            val target = container
            // Clearing the field before posting means a repeated call posts a task holding null,
            // which does nothing.
            container = null
            TaskExecutor.getInstance().post(ContainerClearTask(target))
        }

        override fun oOOoooOO(param: String?): Boolean {
            logger.info(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 254) + param + "]")
            val config = AdRegistry.getInstance().getConfig()
            // True only when a config exists and findEntry(param, 0) returns an entry. A null
            // param is looked up as an empty string.
            val hasEntry = (config?.findEntry(param ?: "", 0)) != null
            return hasEntry
        }

        /**
         * Logs the path and bounds, then stores the path, then moves or clears the first WebView
         * in webViewContainer. Width and height are used only for logging.
         */
        override fun oo0oOo(s: String?, top: Int, left: Int, width: Int, height: Int) {
            val stringBuilder = StringBuilder()
            SpanHelper.appendString(byteArrayOf(), 106, stringBuilder, s)
            SpanHelper.appendInt(byteArrayOf(), 32, stringBuilder, top)
            SpanHelper.appendNumber(byteArrayOf(79, 111), 99, stringBuilder, left)
            SpanHelper.appendInt(byteArrayOf(), 116, stringBuilder, width)
            val logString = stringBuilder.append(StringDecoder.decode(byteArrayOf(), 52))
                .append(height)
                .append(')')
                .toString()
            logger.info(logString)
            val webPath = (if (s.isNullOrEmpty()) null else s) ?: run {
                // 为空时解码内嵌的默认值
                val encryptedBytes = byteArrayOf()
                // Same chained-XOR reversal as the splash-ad callback, but the loop is skipped
                // when fewer than two bytes exist. The first byte still gets the fixed key.
                var i = encryptedBytes.size - 1
                if (i >= 1) {
                    do {
                        encryptedBytes[i] = (encryptedBytes[i].toInt() xor encryptedBytes[i - 1].toInt()).toByte()
                    } while (i-- != 1)
                }
                encryptedBytes[0] = (encryptedBytes[0].toInt() xor 120.toByte().toInt()).toByte()
                String(encryptedBytes, Charsets.UTF_8)
            }
            this.webPath = webPath
            val frameLayout: ViewGroup = activity.findViewById<FrameLayout>(R.id.webViewContainer)
            var webView: WebView? = null
            // Only direct children are checked, and the loop stops at the first WebView found.
            for (i in 0 until frameLayout.childCount) {
                val view: View = frameLayout.getChildAt(i)
                if (view is WebView) {
                    webView = view
                    break
                }
            }
            // When no WebView is present nothing is posted, although webPath has already been
            // updated.
            if (webView != null) {
                val view = webView
                // Only left and top both being 0 clears the view. For example, (0, 0) posts
                // WebViewClearRunnable, while (0, 50) or (10, 0) posts a layout task with those
                // offsets.
                if (left == 0 && top == 0) {
                    logger.warn(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 152))
                    TaskExecutor.getInstance().post(WebViewClearRunnable(view))
                } else {
                    TaskExecutor.getInstance().post(
                        WebViewLayoutRunnable(this, view.context, view, left, top)
                    )
                }
            }
        }

        /**
         * 清空容器视图的任务。
         */
        class ContainerClearTask(
            val container: ViewGroup?
            // 待清空的容器
        ) : Runnable {
            override fun run() {
                val target = container
                // A null container is skipped. Otherwise TaskData.releaseViews runs on the
                // container before its children are removed.
                if (target != null) {
                    TaskData.releaseViews(target)
                    target.removeAllViews()
                }
            }
        }

    }
}
