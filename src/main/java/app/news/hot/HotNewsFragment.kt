package app.news.hot

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.fragment.LoaderRegistry
import ad.action.Checks as AdLoaderImpl
import app.mvvm.base.ApiViewModel
import app.mvvm.binding.BaseBindingFragment
import app.storage2.ThemeUtils
import app.R
import app.databinding.HotNewsBinding
import app.client.feature.news.feed.ExtraHeaders
import app.news.adapter.NewsListAdapter
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * Screen that lists hot news for one category and search key: initView sets up the window, list
 * and listeners, initData reads the arguments and starts the first load through HotNewsViewModel,
 * and initObserver hands that view model's two lists to observers that each receive this fragment.
 */
class HotNewsFragment : BaseBindingFragment<HotNewsBinding, ApiViewModel>() {

    /**
     * Runs once, when the class is first initialized, before any instance is created.
     */
    companion object {
        init {
            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 59)
            oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 213)
        }
    }

    // Created on first use and bound to the view model's category and data source.
    private val viewModelLazy by lazy {
        // The adapter is only built on the first call to getViewModel2, and the casts below need
        // createViewModel to have run by then; category and dataSource are read at that moment, so
        // a call before initData sees whatever the view model held earlier.
        val dataSource = NewsListAdapter()
        ExtraHeaders.applyCategory(
            requireActivity(),
            dataSource,
            (viewModel as HotNewsViewModel).category
        )
        ExtraHeaders.applyDataSource(
            requireActivity(),
            dataSource,
            (viewModel as HotNewsViewModel).dataSource
        )
        dataSource
    }


    override fun initData() {

        // A missing arguments bundle or a missing key both give an empty string, so category and
        // searchKey are never null.
        val category = arguments?.getString(
            oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 83), ""
        ) ?: ""
        val searchKey = arguments?.getString(
            oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 250), ""
        ) ?: ""
        (binding as HotNewsBinding).tvTitle.setText(searchKey)
        (binding as HotNewsBinding).refreshLayout.isRefreshing = true

        (viewModel as HotNewsViewModel).apply {
            this.category = category
            this.searchKey = searchKey
            // The lookup may give null; refreshData reaches dataSource only through a safe call,
            // so a null here does not crash that path.
            this.dataSource =
                LoaderRegistry.instance.find(category)
            // canShow is called only when isSupported returns false for the given key.
            if (!AdLoaderImpl.getInstance()
                    .isSupported(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 32))
            ) {
                AdLoaderImpl.getInstance()
                    .canShow(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 31))
            }
            // Passing true matches what refreshData passes, so the first load and later refreshes
            // take the same path; the spinner was switched on above and stays on until an observer
            // reacts.
            loadHotNews(true)
        }

    }


    /**
     * Both observers are bound to viewLifecycleOwner, so they stop with the view and are not
     * stacked when the view is recreated.
     */
    override fun initObserver() {

        (viewModel as HotNewsViewModel).hotNewsList.observe(
            viewLifecycleOwner, HotListDataObserver(
                this
            )
        )

        (viewModel as HotNewsViewModel).moreNewsList.observe(
            viewLifecycleOwner, HotListChangeObserver(
                this
            )
        )
    }

    override fun initView() {

        val window = activity?.window
        window?.run {
            // A transparent status bar plus the stable and fullscreen layout flags lets the
            // content draw behind the status bar.
            statusBarColor = Color.TRANSPARENT

            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

            // The cutout mode field exists only from API 28, and the edited attributes are
            // assigned back so the window applies the change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val params = attributes
                params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = params
            }
        }

        (binding as HotNewsBinding).layoutError.errorView.visibility = View.GONE
        (binding as HotNewsBinding).ivBack.setOnClickListener(FragmentCloseClickListener(this))
        (binding as HotNewsBinding).refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                ThemeUtils.getPrimaryColor(requireContext())
            )
        )
        (binding as HotNewsBinding).recyclerView.layoutManager = LinearLayoutManager(requireContext())
        (binding as HotNewsBinding).recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                RecyclerView.VERTICAL
            )
        )
        (binding as HotNewsBinding).refreshLayout.setOnRefreshListener(HotRefreshListener(this))
        (binding as HotNewsBinding).refreshLayout.setOnLoadListener(HotLoadFailureCallback(this))
        (binding as HotNewsBinding).layoutError.errorView.setOnClickListener(HotRefreshClickListener(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.news_fragment_hot_news
    }

    /**
     * Returns the lazily built adapter; the first call creates it and binds it to the view model.
     */
    fun getViewModel2() = viewModelLazy
    /**
     * The rest of the class casts viewModel to HotNewsViewModel, so this must keep returning that
     * type.
     */
    override fun createViewModel(): ApiViewModel {
        return ViewModelProvider(
            this, HotNewsViewModelFactory()
        ).get(HotNewsViewModel::class.java)
    }

    /**
     * Pauses the current data source, hides the error view, then reloads.
     */
    fun refreshData() {
        (this.viewModel as HotNewsViewModel).dataSource?.onPause()
        (binding as HotNewsBinding).layoutError.errorView.visibility = View.GONE
        // Pull-to-refresh may already have the spinner on, so it is set only when it is off.
        if (!(binding as HotNewsBinding).refreshLayout.isRefreshing) {
            (binding as HotNewsBinding).refreshLayout.isRefreshing = true
        }
        (this.viewModel as HotNewsViewModel).loadHotNews(true)
    }

}
