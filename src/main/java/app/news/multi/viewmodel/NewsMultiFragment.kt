/*
 * Hosts a tab strip and pager for one news channel. initData reads the channel id and tab type
 * from the arguments and stores them on a view model shared across the activity. It also looks up
 * a lifecycle helper for that channel and forwards create, resume and destroy-view events to it.
 * It then calls loadTabs, which shows the progress bar and asks the view model for the tab list,
 * and TabDataObserver receives the results. Selecting a tab moves the pager to the matching page.
 */
package app.news.multi.viewmodel

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.R
import app.databinding.TabPagerBinding
import app.image.fragment.LoaderRegistry
import app.image.fragment.FragmentLoaderName as LogHelper
import app.mvvm.binding.BaseBindingFragment
import app.feed.refresh.controller.NewsSingleFragment
import app.pages.model.NamePair
import StringDecryptor.StringDecryptor.StringDecoder
import app.codec.text.StringAppender
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.FragmentStatePagerAdapter
import oo0o00O0.oO0oOOoO.oooOOo0

class NewsMultiFragment : BaseBindingFragment<TabPagerBinding, NewsMultiViewModel>() {
    override fun getLayoutId(): Int = R.layout.news_fragment_news_multi

    override fun onResume() {
        super.onResume()
        // The helper is looked up in initData, so a channel for which the registry finds nothing
        // simply skips these forwarded calls.
        viewModel.lifecycleHelper?.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The helper's destroy runs when the view goes away, not when the fragment itself is
        // destroyed.
        viewModel.lifecycleHelper?.onDestroy()
    }

    override fun createViewModel(): NewsMultiViewModel {
        val owner = requireActivity()
        val factory = ViewModelFactory()

        // The store belongs to the activity, so every fragment of that activity requesting this
        // class gets one shared instance, and it outlives this fragment's view.
        return ViewModelProvider(owner.viewModelStore, factory).get(NewsMultiViewModel::class.java)
    }

    override fun initData() {
        // Without arguments the channel id falls back to an empty string and the tab type to 0.
        val channelId = arguments?.getString(StringDecoder.decode(byteArrayOf(), 142), "") ?: ""
        val tabType = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 245)) ?: 0

        viewModel.let {
            val tag = oooOOo0.oo0ooO0(byteArrayOf(), 173)
            val message = StringBuilder()
            StringAppender.appendDecoded(byteArrayOf(), 63, message, channelId)
            LogHelper.debug(tag, message.append(StringDecoder.decode(byteArrayOf(), 70)).append(tabType).toString())
            it.tabType = tabType
            it.channelId = channelId
            // The helper is stored before onCreate so the later resume and destroy calls reach the
            // same object.
            it.lifecycleHelper = LoaderRegistry.instance.find(channelId)
            it.lifecycleHelper?.onCreate()
        }

        // This runs after tabType is set because loadTab reads tabType when it starts.
        loadTabs()
    }

    override fun initView() {
        binding.tabLayout.addOnTabSelectedListener(ViewPagerTabListener(binding.viewPager))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.header.retryView.setOnClickListener(RetryClickListener(this))
    }

    override fun initObserver() {
        viewModel.tabsLiveData.observe(viewLifecycleOwner, TabDataObserver(this))
    }

    fun loadTabs() {
        LogHelper.debug(oooOOo0.oo0ooO0(byteArrayOf(), 68), oooOOo0.oo0ooO0(byteArrayOf(), 56) + this)
        // The progress bar is shown and retry is hidden before the request; hiding the bar again
        // is left to the observer.
        binding.progressBar.visibility = View.VISIBLE
        binding.header.retryView.visibility = View.GONE

        viewModel.loadTab()
    }

    companion object {
        // Decoded when the class is loaded; none of them is read afterwards.
        private val TAG = StringDecoder.decode(byteArrayOf(), 139)
        private val ARG_CHANNEL_ID = StringDecoder.decode(byteArrayOf(), 12)
        private val ARG_TYPE = oooOOo0.oo0ooO0(byteArrayOf(), 76)
    }

    /**
     * Behavior 1 is the resume-only-current-fragment mode, and the page count is 0 while items is
     * null.
     */
    class NewsPagerAdapter(activity: FragmentManager) : FragmentStatePagerAdapter(activity, 1) {
        @JvmField
        var items: List<NamePair>? = null

        override fun getCount(): Int {
            return items?.size ?: 0
        }

        override fun getItem(position: Int): Fragment {
            // A null list passes a null item to newInstance, and a position past the end of the
            // list throws.
            val item = items?.get(position)
            return NewsSingleFragment.newInstance(item)
        }
    }

    class ViewPagerTabListener(private val viewPager: ViewPager) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                viewPager.currentItem = it.position
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * It is created once per fragment instance on the child fragment manager, so pages are child
     * fragments of this one.
     */
    val adapter: NewsPagerAdapter? by lazy { NewsPagerAdapter(childFragmentManager) }
}
