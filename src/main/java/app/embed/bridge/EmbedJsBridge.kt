package app.embed.bridge

import android.webkit.WebView
import app.embed.bridge.js.value.JsStringValue
import com.vig.ads.embed.EmbedAdDisplayAdapter

/** Runs the embed script in [webView] for the ad boxes of [adapter]. */
class EmbedJsBridge(val webView: WebView, val adapter: EmbedAdDisplayAdapter) {

    var jsCode: String = ""

    /** Height in px of the ad container the script puts before the article. */
    var containerHeight: Int = 0

    val jsInvoker = JsInvoker()

    inner class JsInvoker {
        fun call(function: String, vararg args: JsStringValue) {
            webView.evaluateJavascript("(" + function + ")(" + args.joinToString(",") + ")", null)
        }
    }
}
