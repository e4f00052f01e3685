package app.cache.pages.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.binding.PlainBinding
import app.cache.pages.ui.NewsFeedTabLayout
import com.wcpandroidvce.pkctsapple.R

class TabNewsFeedListBinding(root: View) : PlainBinding(root) {
    @JvmField
    val tabLayout: NewsFeedTabLayout = root.findViewById(R.id.tabLayout)

    @JvmField
    val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)

    @JvmField
    val placeholderView: View = root.findViewById(R.id.placeholderView)

    @JvmField
    val loadingView: View = root.findViewById(R.id.loadingView)

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): TabNewsFeedListBinding =
            TabNewsFeedListBinding(inflateRoot(inflater, R.layout.nf__layout_tab_news_feed_list, parent, attach))
    }
}
