package app.main.feature.home.databinding

import android.view.View
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/news_fragment_tt (the news tab: the content SDK's news widget goes in its container). */
class NewsTtBinding(root: View) : PlainBinding(root) {
    @JvmField val mProgress: View = root.findViewById(R.id.m_progress)
    @JvmField val emptyView: View = root.findViewById(R.id.empty_view)
}
