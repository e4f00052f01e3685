/*
 * Hosts a home screen whose three lists are filled from the activity-scoped ScenesPresenter.
 * initView sets up the title bar, the header click and the three layout managers. initObserver
 * puts WifiHeaderFragment into the ad container, then listens for ItemGroups emissions. Each
 * emission rebuilds the top grid from items, the middle grid from children and the one-row bottom
 * list from level. Adapters are attached on the first emission, so the lists stay empty until the
 * presenter publishes a value.
 */
package com.vellafen.vest.blue52wifi.ui

import android.graphics.Color
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import app.ads.cache.EventBroadcaster as HotspotController
import app.ui.databinding.BaseFragment
import app.context.getApplication as getApp
import app.permission.request.RouteNavigator
import app.permission.request.throttleClicks
import app.diagnostics.FragmentHelper
import com.vellafen.module.wifi.R
import com.vellafen.module.wifi.databinding.WifiFragmentHomeBinding
import com.vellafen.module.wifi.ui.TopItemClickListener as MiddleItemClickListener
import app.scenes.presenter.ScenesPresenter
import app.scenes.presenter.PresenterFactory as ScenesPresenterFactory
import com.vellafen.module.wifi.ui.TopItemClickListener
import app.scenes.presenter.WifiHeaderFragment
import com.vellafen.module.wifi.ui.adapter.TopAdapterHolder as MiddleAdapterHolder
import com.vellafen.module.wifi.ui.adapter.TopAdapterHolder
import wifi.list.model.ItemGroups
import app.home.viewmodel.HomeViewModel
import com.vellafen.openlib.scene.ui.home.HomeViewModelFactory
import app.media.config.AdSettings as AdSettingsHolder
import com.vellafen.scenes.ui.footer.BottomAdapterHolder
import app.wifi.viewmodel.WifiViewModel
import app.wifi.viewmodel.WifiViewModelFactory
import app.codec.base64.oooo00
import oo0o00O0.oO0oOOoO.oooOOo0

/**
 * The fragment is registered with ARouter under this path so it can be created by route lookup.
 */
@Route(path = "/d_wi/fragment/home")
internal class HomeFragment : BaseFragment<WifiFragmentHomeBinding, HomeViewModel>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val layoutId: Int
        get() = R.layout.wifi_fragment_home

    /**
     * Scoped to the activity, so every fragment of that activity asking with this factory gets the
     * same presenter; the first access needs the fragment to be attached.
     */
    private val homeViewModel by lazy {
        ViewModelProvider(requireActivity(), ScenesPresenterFactory())[ScenesPresenter::class.java]
    }

    private val wifiViewModel by lazy {
        ViewModelProvider(requireActivity(), WifiViewModelFactory())[WifiViewModel::class.java]
    }

    /**
     * Only AdSettingsHolder entries can be bound; the click listener is handed both this fragment
     * and this adapter.
     */
    val topAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                AdSettingsHolder::class,
                TopAdapterHolder(
                    TopItemClickListener(this@HomeFragment, this)
                )
            )
        }
    }

    val middleAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                AdSettingsHolder::class,
                MiddleAdapterHolder(
                    MiddleItemClickListener(this@HomeFragment, this)
                )
            )
        }
    }

    /**
     * Only Int entries are registered here, matching the single level value the observer puts in.
     */
    val bottomAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                Int::class,
                BottomAdapterHolder()
            )
        }
    }

    /**
     * A new provider is built on every read, but it returns the same activity-scoped HomeViewModel
     * each time.
     */
    override val viewModel: HomeViewModel
        get() = ViewModelProvider(requireActivity(), HomeViewModelFactory())[HomeViewModel::class.java]

    override fun initObserver() {
        super.initObserver()
        var container = mBinding.adContainer
        // Through childFragmentManager, so the header fragment's lifecycle follows this fragment.
        FragmentHelper.replaceFragment(
            childFragmentManager,
            WifiHeaderFragment(),
            container.id,
            ""
        )

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed; any emitted
        // value that is not ItemGroups makes the cast throw ClassCastException.
        homeViewModel.liveData.observe(viewLifecycleOwner, object : Observer<Any> {
            override fun onChanged(t: Any) {
                var itemGroups = t as ItemGroups
                //handle topRecycler
                if (mBinding.topRecycler.adapter ==  null) {
                    mBinding.topRecycler.adapter = topAdapter
                }
                // A fresh list is built on each emission, so a null items clears the grid; five
                // items fill two rows of three columns, laid out as 3 then 2.
                var topList = arrayListOf<Any>()
                itemGroups.items?.let {
                    topList.addAll(it)
                }
                topAdapter.items = topList
                // A full rebind with no diffing, so every visible row is redrawn.
                topAdapter.notifyDataSetChanged()


                //handle middleRecycler
                if (mBinding.middleRecycler.adapter ==  null) {
                    mBinding.middleRecycler.adapter = middleAdapter
                }
                var middleList = arrayListOf<Any>()
                itemGroups.children?.let {
                    middleList.addAll(it)
                }
                middleAdapter.items = middleList
                middleAdapter.notifyDataSetChanged()

                //handle bottomRecycler
                if (mBinding.bottomRecycler.adapter ==  null) {
                    mBinding.bottomRecycler.adapter = bottomAdapter
                }
                var bottomList = arrayListOf<Any>()
                // The bottom list always holds exactly one entry.
                bottomList.add(itemGroups.level)
                bottomAdapter.items = bottomList
                bottomAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun initView() {
        mBinding.titleBar.backButton.setBackgroundResource(android.R.color.transparent)
        mBinding.titleBar.toolbar.navigationIcon = null
        mBinding.titleBar.toolbar.setTitleTextColor(Color.parseColor(oooo00.oooo00(byteArrayOf(), 152)))
        mBinding.titleBar.toolbar.title = getApp().getText(R.string.app_name)
        // The header's click handler logs an event through HotspotController and then navigates to
        // a route; both strings are built at runtime from the helper calls.
        mBinding.headerLayout.throttleClicks {
            HotspotController.instance.log(oooOOo0.oo0ooO0(byteArrayOf(), 171))
            RouteNavigator.navigate(
                requireActivity(),
                oooOOo0.oo0ooO0(byteArrayOf(), 82)
            )
        }

        // Each top entry takes one of three columns.
        mBinding.topRecycler.layoutManager = GridLayoutManager(context, 3)

        mBinding.middleRecycler.layoutManager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Menu entries take one column, any other row spans the whole width
                override fun getSpanSize(i: Int): Int {
                    // For middle entries of [AdSettingsHolder, AdSettingsHolder, other], the spans
                    // are 1, 1 and 3, so the first two share a row and the third takes a full row
                    // of its own.
                    return if (middleAdapter.items[i] is AdSettingsHolder) {
                        1
                    } else {
                        3
                    }
                }
            }
        }

        mBinding.bottomRecycler.layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {
    }

}
