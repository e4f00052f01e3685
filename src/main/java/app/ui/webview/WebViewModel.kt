/*
 * Holds the observable page state that PageWebViewClient and ProgressChromeClient write: title,
 * loading, progress and loadSucceeded. It also keeps lastUrl, the latest navigation kept inside
 * the WebView.
 */
package app.ui.webview

import android.webkit.WebView
import app.codec.base64.Base64Decoder
import app.mvvm.base.ApiViewModel
import support.observe.ObservableValue

class WebViewModel : ApiViewModel() {

    @JvmField
    val title = ObservableValue<String>()

    @JvmField
    val loading = ObservableValue<Boolean>()

    @JvmField
    val progress = ObservableValue<Int>()

    @JvmField
    val loadSucceeded = ObservableValue<Boolean>()

    @JvmField
    var lastUrl: String? = null


    /**
     * This only starts the load; the page events then come back through the attached clients.
     */
    fun loadPage(webView: WebView, url: String) {
        webView.loadUrl(url)
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        init {
            // Decoded once when the class loads; the result is not kept.
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 42)
        }
    }

}
