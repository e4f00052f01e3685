package com.vellafen.module.quavilor.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/quavilor_layout_search_result. */
class QuavilorLayoutSearchResultBinding(root: View) : PlainBinding(root) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val webView: WebView = root.findViewById(R.id.web_view)
    val reloadButton: View = root.findViewById(R.id.reload_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): QuavilorLayoutSearchResultBinding {
            return QuavilorLayoutSearchResultBinding(
                inflateRoot(inflater, R.layout.quavilor_layout_search_result, parent, attach)
            )
        }
    }
}
