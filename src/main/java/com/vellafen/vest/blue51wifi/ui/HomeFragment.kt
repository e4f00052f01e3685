/*
 * Hosts a routed home screen with a title bar, a child tab fragment, a three-column grid list and
 * a single-entry tag list. All three view models are fetched with the hosting activity as owner,
 * so they are shared with other screens of that activity rather than owned by this fragment.
 * initView prepares the toolbar, the menu click and the layout managers. initObserver installs the
 * child fragment and redraws both lists from every emitted UI state. Adapters are created lazily
 * on first use and kept for the fragment's lifetime.
 */
package com.vellafen.vest.blue51wifi.ui

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.appkit.feature.ui.R
import com.appkit.feature.ui.databinding.FragmentHomeBinding
import com.appkit.feature.ui.home.HeaderBinder
import com.appkit.feature.ui.home.TabFragmentFactory
import com.appkit.feature.ui.home.GridBinder
import com.appkit.feature.ui.home.wrapper.HeaderBinderWrapper
import com.appkit.feature.ui.home.wrapper.GridBinderWrapper
import com.appkit.feature.ui.home.SharedViewModel
import com.appkit.feature.ui.home.SharedViewModelFactory
import com.appkit.dashboard.panel.main.vm.MainViewModel
import com.appkit.dashboard.panel.main.vm.MainViewModelFactory
import com.appkit.home.main.page.state.model.HomeViewModel
import com.appkit.home.main.page.state.model.HomeViewModelFactory
import com.appkit.home.main.binder.IntItemBinder
import com.appkit.home.item.HeaderItem
import com.appkit.common.ext.Navigator
import com.appkit.common.ext.ViewExtensions
import com.appkit.common.fragment.FragmentSwitcher
import com.appkit.base.res.ResourceProvider
import com.analytics.core.event.api.Tracker
import com.toolkit.view.helper.ViewHelper
import app.util.text.codec.core.ResourceTextDecoder
import com.appkit.base.ui.fragment.BaseVmFragment
import com.appkit.base.ui.fragment.BaseViewModel
import oO0oOO0O.ooOoOOoo.oOo0000

@Route(path = "/d_wi/fragment/home")
class HomeFragment : BaseVmFragment<FragmentHomeBinding>() {

    companion object {
        const val PLACEHOLDER_ID = 0

        /**
         * Runs once, when the class is first initialized, not once per fragment instance.
         */
        init {
            oOo0000.oo00oO(byteArrayOf(), 72)
        }
    }

    /**
     * Lazy, so requireActivity is only called on first access, after the fragment is attached;
     * reaching it earlier would throw.
     */
    private val sharedViewModel: SharedViewModel by lazy {
        ViewModelProvider(requireActivity(), SharedViewModelFactory()).get(SharedViewModel::class.java)
    }

    private val homeViewModel: HomeViewModel by lazy {
        ViewModelProvider(requireActivity(), HomeViewModelFactory()).get(HomeViewModel::class.java)
    }

    private val headerAdapterLazy: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(HeaderItem::class, HeaderBinderWrapper(HeaderBinder(this@HomeFragment, this)))
        }
    }

    private val gridAdapterLazy: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(HeaderItem::class, GridBinderWrapper(GridBinder(this@HomeFragment, this)))
        }
    }

    /**
     * Public accessor over the lazy adapter, read by both the span lookup and the state observer.
     */
    val gridAdapter: MultiTypeAdapter
        get() = gridAdapterLazy

    private val tagAdapterLazy: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(Int::class, IntItemBinder())
        }
    }

    val tagAdapter: MultiTypeAdapter
        get() = tagAdapterLazy

    override fun getLayoutId(): Int = R.layout
        .wifi_fragment_home

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each call goes through a new provider, but with the activity as owner it returns the same
     * MainViewModel instance while the activity lives.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), MainViewModelFactory()).get(MainViewModel::class.java)
    }

    override fun initObserver() {
        super.initObserver()
        // Puts the tab fragment into the frame layout through the child fragment manager, with an
        // empty tag.
        mBinding.frameLayout.id.let { containerId ->
            FragmentSwitcher.replace(
                childFragmentManager,
                TabFragmentFactory(),
                containerId,
                ""
            )
        }
        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume
        // against a fresh view.
        sharedViewModel.uiState.observe(viewLifecycleOwner) { state ->
            // Attach the adapter only when the list has none yet
            if (ViewHelper.adapterOrNull(byteArrayOf(), 87, mBinding.gridRecycler) == null) {
                mBinding.gridRecycler.adapter = gridAdapter
            }
            // A new list on each emission replaces the old contents; a null items value leaves the
            // grid empty.
            val gridItems = ArrayList<Any>()
            state.items?.let { gridItems.addAll(it) }
            gridAdapter.items = gridItems
            // Full refresh, since no diffing is done between states.
            gridAdapter.notifyDataSetChanged()

            if (ViewHelper.adapterOf(byteArrayOf(), 61, mBinding.tagRecycler) == null) {
                mBinding.tagRecycler.adapter = tagAdapter
            }
            val tagItems = ArrayList<Any>()
            // The tag list always holds exactly one entry, the selected tag.
            tagItems.add(state.selectedTag)
            tagAdapter.items = tagItems
            tagAdapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        mBinding.titleBar.background.setBackgroundResource(android.R.color.transparent)
        mBinding.titleBar.toolbar.apply {
            // Clearing the icon removes the navigation button from the toolbar.
            navigationIcon = null
            setTitleTextColor(Color.parseColor(oOo0000.oo00oO(byteArrayOf(), 27)))
            title = ResourceProvider.resources().getText(R.string.app_name)
        }
        // Each click first records a tracking event, then starts the navigation target from the
        // activity.
        ViewExtensions.onClick(mBinding.menuContainer) {
            Tracker.track(ResourceTextDecoder.decode(byteArrayOf(), 17))
            Navigator.start(requireActivity(), ResourceTextDecoder.decode(byteArrayOf(), 134))
        }
        // Three columns per row. Example: items [header, header, header, other] put the three
        // headers side by side on the first row and the other item alone across the second row.
        mBinding.gridRecycler.layoutManager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Looks up by adapter position, so the grid items must be set before the grid
                    // lays out.
                    return if (gridAdapter.items[position] is HeaderItem) 1 else 3
                }
            }
        }
        mBinding.tagRecycler.layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {
    }
}
