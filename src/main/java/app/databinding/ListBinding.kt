package app.databinding

import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/news_fragment_news_single (one channel's news list); its callers name the refresh and empty views two ways. */
class ListBinding(root: View) : PlainBinding(root) {
    @JvmField val swipeRefresh: XSwipeRefreshLayout = root.findViewById(R.id.refresh_layout)
    @JvmField val refreshLayout: XSwipeRefreshLayout = swipeRefresh
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    @JvmField val emptyView = EmptyLayout(root)
    @JvmField val emptyLayout = emptyView

    class EmptyLayout(root: View) {
        @JvmField val emptyView: View = root.findViewById(R.id.empty_view)
    }
}
