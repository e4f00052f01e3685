/*
 * These are callbacks for a page host. BaseWebViewClient calls onPageLoaded after each finished
 * page.
 */
package app.service.navigation

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

interface PageListener {
    fun onWebViewReady(context: Context, activityScope: LifecycleOwner, webView: WebView)
    fun onPageLoaded(view: WebView, url: String)
}
