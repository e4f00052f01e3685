/*
 * Holds the WebView state for a screen and configures the WebView with settings, one of two
 * navigation clients, a download listener and a chrome client. The observable url, loading and
 * progress resources are updated by these clients and read by observers. reload loads whatever is
 * stored in url. The chrome client keeps the file chooser callback in filePathCallback for whoever
 * handles the activity result carrying fileChooserRequestCode.
 */
package app.service.navigation

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import app.codec.base64.Base64Decoder
import app.codec.text.builder.DecodedConcat
import app.di.AppComponentHolder as AppComponents
import app.core.base.lib.arch.data.Resource
import app.nav.UriOpener
import app.ui.common.ext.android.context.getActivity
import io.reactivex.rxjava3.functions.Consumer
import StringDecryptor.StringDecryptor.StringDecoder
import support.observe.ObservableValue
import androidx.lifecycle.ViewModel

class WebViewModel : ViewModel() {

    val url = ObservableValue<Resource<String>>(
        Resource.Error(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 240), null)
    )
    val loading = ObservableValue<Resource<Boolean>>(Resource.Success(true))
    val progress = ObservableValue<Resource<Int>>(
        Resource.Error(StringDecoder.decode(byteArrayOf(), 205), null)
    )
    /**
     * These are the schemes UrlSchemeClient lets the WebView load itself. The scheme is lowercased
     * before the check, so "HTTPS" also matches.
     */
    private val allowedSchemes = listOf("http", "https")

    /**
     * This request code goes to startActivityForResult for the chooser, so the result can be
     * matched to it.
     */
    val fileChooserRequestCode = 36865
    /**
     * Replaced on each onShowFileChooser call, so only the latest chooser's callback is kept.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    fun setupWebView(
        webView: WebView,
        url: String?,
        listener: PageListener?,
        trakerNavi: Boolean
    ) {
        webView.settings.apply {
            webView.settings.apply {
                blockNetworkImage = false
            }
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // trakerNavi selects the client. TrackingWebViewClient routes every link through
        // UriOpener. UrlSchemeClient only filters by scheme, and it also publishes loading.
        webView.webViewClient = if (trakerNavi) {
            TrackingWebViewClient(listener)
        } else {
            UrlSchemeClient(listener)
        }

        webView.setDownloadListener(DownloadStarter())

        webView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 the url parameter, not the url property, is run as JavaScript. Any other
                // value is published as Progress.
                if (newProgress == 100) {
                    progress.set(Resource.Success(100))

                    if (!url.isNullOrEmpty()) {
                        var js = url
                        // the script is prefixed unless it already starts with the prefix
                        if (!js.startsWith(StringDecoder.decode(byteArrayOf(), 133))) {
                            js = DecodedConcat.concatDecoded(byteArrayOf(), 128, StringBuilder(), js)
                        }
                        // Evaluation happens each time progress reaches 100, so every finished
                        // page runs the script again.
                        webView.evaluateJavascript(js, LogCallback(this@WebViewModel))
                    }
                } else {
                    progress.set(Resource.Progress(newProgress))
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                this@WebViewModel.filePathCallback = filePathCallback
                val activity = webView!!.context!!.getActivity()!!
                val contentSelectionIntent = Intent(StringDecoder.decode(byteArrayOf(), 205))
                contentSelectionIntent.addCategory(StringDecoder.decode(byteArrayOf(), 255))
                contentSelectionIntent.type = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 194)

                // If starting the chooser fails, a toast is shown instead. The method still
                // returns true and filePathCallback stays set.
                try {
                    activity.startActivityForResult(
                        Intent.createChooser(
                            contentSelectionIntent,
                            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 31)
                        ),
                        fileChooserRequestCode
                    )
                } catch (ex: Exception) {
                    Toast.makeText(
                        AppComponents.baseAppComponent.context(),
                        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 188),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                return true
            }
        }
    }

    fun reload(view: WebView) {
        // The error flag is cleared only on API 26 and above, so the next finish reports fresh
        // state. After that the stored URL loads, or nothing loads if the resource holds no value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (view.webViewClient as? BaseWebViewClient)?.hasError = false
        }
        url.value?.value?.let(view::loadUrl)
    }

    /** Goes one page back in [view]; false when it has no page to go back to. */
    fun goBack(view: WebView): Boolean {
        if (view.canGoBack()) {
            view.goBack()
            return true
        }
        return false
    }

    fun setUrl(url: String) {
        this.url.set(Resource.Success(url))
    }

    private inner class TrackingWebViewClient(listener: PageListener?) : BaseWebViewClient(listener) {

        private val resultCallback = UrlConsumer()
        private val urlFilter: UriOpener =
            UriOpener(resultCallback)

        /**
         * The WebView keeps the URL only when openUrl returns nonzero and the opener reported a
         * URI with a matching scheme through resultCallback. Otherwise returning true cancels the
         * load.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null) return true

            // the opener reports through resultCallback whether the page may load the URL itself
            resultCallback.allowed = false
            if (urlFilter.openUrl(url) != 0 && resultCallback.allowed) {
                return super.shouldOverrideUrlLoading(view, url)
            }
            return true
        }

        /**
         * Receives the URI that UriOpener hands back and records whether UriOpener matches its
         * scheme.
         */
        private inner class UrlConsumer : Consumer<Uri> {
            internal var allowed = false
            override fun accept(value: Uri) {
                allowed = urlFilter.hasMatchingScheme(value)
            }
        }
    }

    private inner class UrlSchemeClient(listener: PageListener?) : BaseWebViewClient(listener) {

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Returns true, which cancels the load, for null input or any scheme other than http
            // or https, such as "mailto:". A URL with no scheme, such as "page.html", returns
            // false and loads in place.
            return if (view == null || url == null) true
            else {
                val scheme = Uri.parse(url).scheme
                return if (scheme != null) {
                    scheme.lowercase() !in allowedSchemes
                } else false
            }
        }

        override fun onPageResult(
            view: WebView,
            url: String,
            hasError: Boolean
        ) {
            // hasError is BaseWebViewClient's flag for the main frame that just finished.
            if (hasError) {
                loading.set(Resource.Error(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 243), true))
            } else {
                loading.set(Resource.Success(true))
            }
        }
    }
}
