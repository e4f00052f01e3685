/*
 * Places native embed ads into a WebView page. When the WebView is ready it builds a display
 * adapter with a renderer, shows ads in whichever inner or bottom boxes the adapter yields, and
 * links the adapter to an EmbedJsBridge carrying a JavaScript function. onPageLoaded runs that
 * function only when injectOnFinish is true and onWebViewReady has already set the bridge field.
 */
package app.ad.webview

import android.content.Context
import android.webkit.WebView
import app.embed.bridge.EmbedJsBridge
import app.embed.bridge.js.value.JsStringValue
import app.log.VLog
import app.service.navigation.PageListener
import com.vig.ads.embed.EmbedAdDisplayAdapter
import androidx.lifecycle.LifecycleOwner

class EmbedInterruptHandler(@JvmField val injectOnFinish: Boolean = false) : PageListener {

  @JvmField
  var bridge: EmbedJsBridge? = null

  override fun onWebViewReady(context: Context, data: LifecycleOwner, webView: WebView) {
    // Embed/Bottom ad render.
    val embedAdRenderer = EmbedAdRenderer()
    // This local bridge is the display adapter; the field of the same name receives the
    // EmbedJsBridge at the end.
    val bridge = EmbedAdDisplayAdapter()
    bridge.renderer = embedAdRenderer
    bridge.innerEmbedBox?.get()?.let { box ->
      bridge.showAd(box, EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED)
    }
    bridge.bottomBox?.get()?.let { box ->
      bridge.showAd(box, EmbedAdDisplayAdapter.EmbedAdType.BOTTOM_BOX)
    }
    // getPoint sums offsetTop and offsetLeft up the offsetParent chain, so a box at 30 inside a
    // parent at 100 reports top 130. If the page has no article element, the script returns
    // without calling displayNativeAd.
    val js = EmbedJsBridge(webView, bridge)
    // Finds or inserts the ad container before the article and reports its position to the native side.
    js.jsCode = " function(containerHeight) {\n    function getPoint(obj) { var t = obj.offsetTop; var l = obj.offsetLeft; while (obj = obj.offsetParent) { t += obj.offsetTop; l += obj.offsetLeft; } return { top: t, left: l }; };\n\n    var eleId = \"adph-ads\";\n    var container = document.getElementById(eleId);\n    if (container) { window.java_obj.displayNativeAd(JSON.stringify(getPoint(container))); return; };\n\n    var articleElem = document.getElementsByTagName('article')[0];\n    if (articleElem == null) {return;};\n    var containerEle = document.createElement('div');\n    containerEle.id = eleId;\n    containerEle.style = \"display: block; width: 100%; height:\" + containerHeight +\"px; position: relative;\";\n    var p = document.createElement('br');\n    containerEle.appendChild(p);\n\n    articleElem.parentElement.insertBefore(containerEle, articleElem);\n    window.java_obj.displayNativeAd(JSON.stringify(getPoint(containerEle)));\n}\n    "
    this.bridge = js
    // The adapter and the field hold the same JS bridge instance.
    bridge.jsBridge = js
  }

  override fun onPageLoaded(view: WebView, url: String) {
    // With the default false, this callback does nothing.
    if (!injectOnFinish)
      return
    bridge?.apply {
      VLog.scoped("embed").d("on embed page finished. wall call js")
      VLog.scoped("embed").d("call js on: $url")
      // The height goes in as a string value, and the script concatenates it into the container's
      // CSS height in pixels.
      jsInvoker.call(jsCode, JsStringValue(containerHeight.toString()))
    }
  }

}
