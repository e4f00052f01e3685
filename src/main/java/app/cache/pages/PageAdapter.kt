package app.cache.pages

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.auth.bean.MsgConfig

/** The news feed page's pager: one [NewsFeedFragment] per tab of [items]. */
class PageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val items: List<ApiResult>,
    val activityProvider: () -> FragmentActivity?,
    val config: MsgConfig,
    val useAnimation: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = NewsFeedFragment.newInstance(items[position])
}
