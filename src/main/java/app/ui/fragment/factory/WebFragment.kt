package app.ui.fragment.factory

import kotlinx.coroutines.launch
import io.reactivex.rxjava3.functions.Consumer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import ad.config.TaskRequest
import app.ads.cache.expiry.AdRequestTask
import app.nav.UriOpener
import app.service.navigation.DownloadStarter
import app.base.common.lib.ui.fragment.BaseFragment
import app.base.log.ErrorLogger as Logger
import app.codec.base64.Base64Decoder
import app.crypto.StringDecryptor
import app.ui.base.BaseActivity

class WebFragment : BaseFragment() {
    companion object {}

    lateinit var model: TaskRequest

    lateinit var webView: WebView
    var client: PageClient? = null
    override val layoutRes: Int
        get() = 0

    override fun initLayout() {
        webView.apply {
            settings.apply {
                blockNetworkImage = false
                useWideViewPort = true
                javaScriptEnabled = true
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_NO_CACHE
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            client = PageClient(resultCallback).also { webViewClient = it }
            webChromeClient = WebChromeClient()
            setDownloadListener(DownloadStarter())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!::model.isInitialized) {
            (activity as? BaseActivity)?.finish()
            return
        }
        val urlToLoad = model.url
        val isUrlToLoadLink: Boolean = client?.run {
            urlHandler.hasMatchingScheme(
                try {
                    Uri.parse(urlToLoad)
                } catch (e: Exception) {
                    null
                }
            )
        } ?: false
        if (isUrlToLoadLink) {
            webView.loadUrl(urlToLoad)
        } else {
            scope.launch {
                with(client ?: return@launch) {
                    shouldOverrideUrlLoading(
                        webView,
                        urlToLoad
                    )
                }
            }
        }
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        return WebView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            webView = this
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::webView.isInitialized) {
            webView.run {
                stopLoading()
                destroy()
            }
        }
    }


    private fun keepRunning(intCode: Int?) {
        // Maps the url result code to the result code of the follow-up task
        val attempt = when (intCode) {
            0 -> 1
            2 -> 3
            else -> 2
        }
        val task = AdRequestTask(model)
        task.resultCode = attempt
        task.run()
        (activity as? BaseActivity)?.finish()
    }

    /**
     * Receives the result code of opening a url, runs the follow-up task and closes the activity.
     */
    val resultCallback = Consumer<Int> { integer ->
        Logger.tag(Base64Decoder.decode(byteArrayOf(), 165))
            .print(Base64Decoder.decode(byteArrayOf(), 125) + integer)
        keepRunning(integer)
    }

    class PageClient(
        private val stateCallback: Consumer<Int>,
    ) : WebViewClient() {

        private val urlListener = UrlListener()
        inner class UrlListener : Consumer<Uri> {
            var handled = false
            override fun accept(uri: Uri) {
                handled = urlHandler.hasMatchingScheme(uri)
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Logger.tag(StringDecryptor.decrypt(byteArrayOf(), 40))
                .print(StringDecryptor.decrypt(byteArrayOf(), 189) + url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            Logger.tag(Base64Decoder.decode(byteArrayOf(), 217))
                .print(StringDecryptor.decrypt(byteArrayOf(), 222) + request?.url?.toString())
            return super.shouldOverrideUrlLoading(view, request)
        }

        val urlHandler: UriOpener = UriOpener(urlListener)


        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Logger.tag(Base64Decoder.decode(byteArrayOf(), 70))
                .print(StringDecryptor.decrypt(byteArrayOf(), 218) + url)
            if (view == null || url == null) return true
            urlListener.handled = false;
            val result: Int = urlHandler.openUrl(url);
            if (result == 0 || !urlListener.handled) {
                stateCallback.accept(result);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
