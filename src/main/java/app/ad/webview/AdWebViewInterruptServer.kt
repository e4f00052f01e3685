/*
 * Registered under a router path, this server picks the page listener for a URL. loadInterrupt
 * compares the URL with one decoded string and returns an EmbedInterruptHandler on a match, or a
 * DefaultInterruptHandler otherwise.
 */
package app.ad.webview

import android.content.Context
import android.webkit.WebView
import app.service.navigation.PageListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.WebViewInterruptServer
import androidx.lifecycle.LifecycleOwner
import StringDecryptor.StringDecryptor.StringDecoder

@Route(path = "/pipeext/web/interrupt")
class AdWebViewInterruptServer : WebViewInterruptServer {

  override fun init(context: Context?) {

  }

  override fun loadInterrupt(url: String): PageListener {
    return when (url) {
      // The match is exact string equality, and the handler gets the default injectOnFinish of
      // false, so its onPageLoaded returns without running any script.
      StringDecoder.decode(byteArrayOf(), 176) -> EmbedInterruptHandler()
      else -> DefaultInterruptHandler()
    }
  }

  /**
   * Both callbacks are empty, so unmatched pages load with no ad handling.
   */
  class DefaultInterruptHandler : PageListener {
    override fun onWebViewReady(context: Context, data: LifecycleOwner, webView: WebView) {

    }

    override fun onPageLoaded(view: WebView, url: String) {
    }

  }

  companion object {
    init {
      // Decoded once at class load; the result is not used.
      StringDecoder.decode(byteArrayOf(), 60)
    }
  }

}
