/*
 * Shows one news list with pull-to-refresh and load-more paging. An optional NamePair comes in
 * through the fragment arguments, and its value is passed to every refresh request. Results flow
 * from the fragment-scoped NewsSingleViewModel back through the observers set up in initObserver.
 * An activity-scoped NewsMultiViewModel supplies the shared lifecycleHelper and channelId.
 */
package app.feed.refresh.controller

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apiimpl.news.R
import app.client.feature.news.feed.ExtraHeaders
import app.databinding.ListBinding
import app.news.multi.viewmodel.NewsMultiViewModel
import app.news.multi.viewmodel.ViewModelFactory
import com.app.core.data.feed.account.AccountManager
import app.pages.model.NamePair
import com.app.core.data.store.PagesStoreManager
import app.mvvm.binding.BaseBindingFragment
import app.storage2.ThemeUtils
import StringDecryptor.StringDecryptor.StringDecoder
import oo0o00O0.oO0oOOoO.oooOOo0
import app.news.adapter.NewsListAdapter

class NewsSingleFragment : BaseBindingFragment<ListBinding, NewsSingleViewModel>() {

    companion object {
        // Decoded once when the class is loaded; the value itself is not read.
        private val newsBd = oooOOo0.oo0ooO0(
            byteArrayOf(),
            27
        )

        /**
         * A null pages leaves the Bundle empty, so newsArgs later reads as null and refresh
         * receives a null value.
         */
        fun newInstance(pages: NamePair?): NewsSingleFragment {
            val args = Bundle()
            if (pages != null) {
                args.putParcelable(oooOOo0.oo0ooO0(byteArrayOf(), 59), pages)
            }
            val fragment = NewsSingleFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.news_fragment_news_single

    override fun createViewModel(): NewsSingleViewModel {
        // Scoped to this fragment, so each fragment instance gets its own list state.
        val provider = ViewModelProvider(this, NewsSingleViewModelFactory())
        return provider[NewsSingleViewModel::class.java]
    }

    @JvmField
    var newsArgs: NamePair? = null

    /**
     * Scoped to the activity, so it is shared with anything else using that activity's store; lazy
     * because requireActivity throws before the fragment is attached.
     */
    val newsViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory()
        )[NewsMultiViewModel::class.java]
    }

    override fun initData() {

        // Yields null when the arguments or the entry are missing.
        newsArgs = arguments?.getParcelable(
            StringDecoder.decode(
                byteArrayOf(),
                219
            )
        )

        binding.let {
            // Setting isRefreshing in code does not fire the refresh listener, so the spinner is
            // shown by hand for the first load.
            it.swipeRefresh.isRefreshing = true
        }

        viewModel.refresh(true, newsArgs?.value)

        // The contains check keeps the entry from being added twice when the user is logged out.
        if (!AccountManager.instance.isLogin && !PagesStoreManager.pagesStore()
                .contains(StringDecoder.decode(byteArrayOf(), 76))
        ) {
            PagesStoreManager.pagesStore().add(StringDecoder.decode(byteArrayOf(), 102))
        }

    }

    override fun initObserver() {

        // Bound to viewLifecycleOwner so updates stop once the view, and its binding, is
        // destroyed.
        viewModel.newsLiveData.observe(viewLifecycleOwner, ListChangeObserver(this))
        viewModel.loadLiveData.observe(viewLifecycleOwner, LoadMoreObserver(this))
    }

    override fun initView() {
        binding.let {
            it.emptyView.emptyView.visibility = View.GONE
            it.swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(
                    requireContext(),
                    ThemeUtils.getPrimaryColor(requireContext())
                )
            )
            it.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            it.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            it.swipeRefresh.setOnRefreshListener(RefreshListener(this))
            it.swipeRefresh.setOnLoadListener(LoadAction(this))
            it.emptyView.emptyView.setOnClickListener(ReloadClickListener(this))
        }
    }

    /**
     * Pauses the shared helper if present, hides the empty view, turns the spinner on only if it
     * is not already on, then repeats the initial refresh.
     */
    fun refreshData() {
        newsViewModel.lifecycleHelper?.onPause()
        binding.emptyView.emptyView.visibility = View.GONE
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = true
        }
        viewModel.refresh(true, newsArgs?.value)
    }

    /**
     * Despite the name this is a NewsListAdapter, built on first access with the channelId and
     * lifecycleHelper the activity model holds at that moment.
     */
    val activityViewModel by lazy {
        NewsListAdapter().apply {
            ExtraHeaders.applyCategory(requireActivity(), this, newsViewModel.channelId)
            ExtraHeaders.applyDataSource(requireActivity(), this, newsViewModel.lifecycleHelper)
        }
    }

}
