package app.service.navigation

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner as AppContext

interface PageListener {
    fun onWebViewReady(context: Context, activityScope: AppContext, webView: WebView)
    fun onPageLoaded(view: WebView, url: String)
}
