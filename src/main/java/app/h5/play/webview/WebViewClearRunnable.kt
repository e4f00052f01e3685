/*
 * Runnable that removes all child views from the given WebView when run.
 */
package app.h5.play.webview

import android.webkit.WebView

public class WebViewClearRunnable(val webView: WebView) : Runnable {

  override fun run() {
    webView.removeAllViews()
  }
}
