package app.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/news_fragment_hot_news (the hot news list). */
class HotNewsBinding(root: View) : PlainBinding(root) {
    @JvmField val tvTitle: TextView = root.findViewById(R.id.tv_title)
    @JvmField val ivBack: View = root.findViewById(R.id.iv_back)
    @JvmField val refreshLayout: XSwipeRefreshLayout = root.findViewById(R.id.refresh_layout)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    @JvmField val layoutError = ErrorLayout(root)
    @JvmField val emptyStateBinding = EmptyState(root)

    class ErrorLayout(root: View) {
        @JvmField val errorView: View = root.findViewById(R.id.error_view)
    }

    class EmptyState(root: View) {
        @JvmField val emptyView: View = root.findViewById(R.id.empty_view)
    }
}
