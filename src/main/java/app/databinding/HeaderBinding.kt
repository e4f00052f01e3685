package app.databinding

import android.view.View
import com.wcpandroidvce.pkctsapple.R

/** The retry and empty views of a news page (included in layout/news_fragment_news_multi). */
class HeaderBinding(root: View) {
    @JvmField val retryView: View = root.findViewById(R.id.retry_view)
    @JvmField val emptyView: View = root.findViewById(R.id.empty_view)
}
