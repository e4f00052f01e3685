package app.news.ui.page.databinding

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/news_activity_nd (the news web page). */
class ActivityNewsWebBinding(root: View) : PlainBinding(root) {
    @JvmField val titleText: TextView = root.findViewById(R.id.title_text)
    @JvmField val webView: WebView = root.findViewById(R.id.web_view)
    @JvmField val progressBar: ProgressBar = root.findViewById(R.id.progress_bar)
    @JvmField val container: FrameLayout = root.findViewById(R.id.container)
    @JvmField val retryButton: View = root.findViewById(R.id.retry_button)
    @JvmField val closeButton: View = root.findViewById(R.id.close_button)
    @JvmField val errorLayout = ErrorLayout(root)
    @JvmField val layoutState = StateLayout(root)

    class ErrorLayout(root: View) {
        @JvmField val reloadView: View = root.findViewById(R.id.reload_view)
    }

    class StateLayout(root: View) {
        @JvmField val stateView: View = root.findViewById(R.id.state_view)
    }
}
