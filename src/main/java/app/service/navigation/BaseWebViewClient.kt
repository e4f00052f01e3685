/*
 * Tracks whether the current main-frame load failed and passes that result to subclasses when the
 * page finishes. Both error callbacks set hasError. Both URL-override callbacks clear it before a
 * new navigation. onPageFinished then hands the flag to onPageResult and afterwards notifies the
 * PageListener.
 */
package app.service.navigation

import android.annotation.TargetApi
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebViewClient(private var listener: PageListener?) : WebViewClient() {

    var hasError = false

    @TargetApi(23)
    override fun onReceivedError(view: WebView,
                                 request: WebResourceRequest,
                                 error: WebResourceError) {
        // Only main-frame failures count, so errors from subresources such as images or scripts
        // leave hasError unchanged.
        if (request.isForMainFrame) {
            super.onReceivedError(
                view, error.errorCode,
                error.description.toString(),
                request.url.toString()
            )

            hasError = true
        }
    }

    override fun onReceivedError(
        view: WebView?, errorCode: Int, description: String, failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        hasError = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A null view or URL skips both onPageResult and the listener callback.
        if (view == null || url == null) return
        onPageResult(view, url, hasError)
        listener?.onPageLoaded(view, url)
    }

    @TargetApi(24)
    override fun shouldOverrideUrlLoading(
        view: WebView?, request: WebResourceRequest?
    ): Boolean {
        // This is reset on each navigation, so an error from the previous page does not carry over
        // to the next one.
        hasError = false
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        hasError = false
        // Returning true for a null view or URL tells the WebView not to load it.
        return if (view == null || url == null) true
        else super.shouldOverrideUrlLoading(view, url)
    }

    /**
     * Called once for each finished page that has a non-null view and URL. The default does
     * nothing.
     */
    protected open fun onPageResult(view: WebView, url: String, hasError: Boolean) {}
}
