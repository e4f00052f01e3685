/*
 * Shows the details of one Wi-Fi network and lets the user connect to it or remove it. initData
 * reads a WifiInfo from the fragment arguments and asks the activity-scoped WifiDetailState to
 * load its details. initObserver pushes each itemsLiveData list into a MultiTypeAdapter. initView
 * sets up the toolbar and the list, and styles the action button by the network's connected flag.
 * initView reads detailArgs, so initData must have set it before initView runs.
 */
package com.vellafen.module.wifi.ui.detail

import android.os.Build
import android.os.Parcelable
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.context.getResources2
import app.ui.databinding.BaseFragment
import app.ui.databinding.UiStateViewModel
import app.network.model.WifiInfo2 as WifiInfo
import app.permission.request.throttleClicks
import com.app.module.wifi.R
import wifi.list.model.WifiRecord
import com.app.module.wifi.databinding.WifiFragmentDetailBinding
import app.wifi.adapter.WifiDetailAdapter
import app.wifi.viewmodel.connect.WifiConnectViewModelFactory
import app.wifi.viewmodel.connect.WifiDetailState
import app.diagnostics.AppLog as LogHelper
import com.drakeet.multitype.MultiTypeAdapter
import support.ext.widget.text.setTextColorRes

@Route(path = "/wifi/fragment/detail")
class WifiDetailFragment : BaseFragment<WifiFragmentDetailBinding, WifiDetailState>() {

    /**
     * Assigned only in initData; initView and the button handler read it, so reading it before
     * assignment throws.
     */
    private lateinit var detailArgs: WifiInfo

    override val layoutId: Int
        get() = R.layout.wifi_fragment_detail

    /**
     * Because the provider is keyed to the host activity, each read of this getter returns the
     * same WifiDetailState instance.
     */
    override val viewModel: WifiDetailState
        get() = ViewModelProvider(requireActivity(), WifiConnectViewModelFactory())
            .get(WifiDetailState::class.java)

    override fun initData() {
        val bundle = arguments
        if (bundle != null) {
            // The !! and the cast make a missing or wrongly typed argument throw instead of
            // continuing with no network.
            detailArgs = bundle.getParcelable<Parcelable>(
                oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 43)
            )!! as WifiInfo
            LogHelper.log(
                oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 97),
                oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 151) + detailArgs
            )
            // Results come back through itemsLiveData, which initObserver observes.
            mModel.loadWifiDetails(detailArgs)
        }
    }

    override fun initObserver() {
        super.initObserver()
        //绑定wifi列表
        mModel.itemsLiveData.observe(this) {
            // The adapter is attached only when this check yields null. Every emission then
            // replaces all items and redraws the whole list.
            if (oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.O00ooo0O(byteArrayOf(), 212, mBinding.rvWifiDetail) == null) {
                mBinding.rvWifiDetail.adapter = adapter
            }
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = requireActivity().window
            if (window != null) {
                oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.ooOoo0Oo(byteArrayOf(), 90, window.decorView, 9216)
            }
        }
        mBinding.toolbar.toolbarLayout.setBackgroundResource(R.color.white)
        mBinding.toolbar.toolbar.run {
            title = oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 53)
            setTitleTextColor(
                ResourcesCompat.getColor(
                    getResources2(), R.color.OpenColorTextBlack, null
                )
            )
            navigationIcon =
                getResources2().getDrawable(R.drawable.wifi_icon_back_black, null)
            setNavigationOnClickListener {
                // Back navigation is signalled through the view model's finishEvent instead of
                // finishing the activity here.
                mModel.finishEvent.value = true
            }
        }

        val layoutManager = LinearLayoutManager(requireContext())

        mBinding.rvWifiDetail.layoutManager = layoutManager


        // A connected network gets a gray button that removes it; any other network gets a green
        // button that connects to it.
        mBinding.btnConnect.run {
            //绑定下方按钮根据是否连接
            if (detailArgs.connected) {
                setBackgroundResource(R.drawable.wifi_shape_round_bg_gray)
                text = oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 50)
                setTextColorRes(R.color.base_text_black)
            } else {
                setBackgroundResource(R.drawable.scenes_shape_btn_green)
                text = oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 44)
                setTextColorRes(R.color.base_text_white)
            }

            throttleClicks(this) {
                if (detailArgs.connected) {
                    // Both branches pass the activity and the same WifiInfo to the shared view
                    // model.
                    mModel.removeWifi(requireActivity(), detailArgs)
                } else {
                    mModel.connectWifi(requireActivity(), detailArgs)
                }
            }
        }


    }


    override fun onDestroyView() {
        super.onDestroyView()

    }


    /**
     * Built lazily on first use in the observer; only WifiRecord items have a registered binder.
     */
    private val adapterLazy = lazy {
        val adapter = MultiTypeAdapter()
        adapter.register(WifiRecord::class, WifiDetailAdapter())
        adapter
    }
    private val adapter by adapterLazy

    companion object {
        @JvmField
        val defaultIndex = 0
    }

}
