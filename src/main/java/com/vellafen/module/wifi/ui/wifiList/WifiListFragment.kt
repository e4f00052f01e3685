/*
 * Shows Wi-Fi networks and Wi-Fi state rows in one RecyclerView and sends taps to dialogs, screens
 * or system actions. Changes to connection info and the scan list both set a MediatorLiveData to
 * true. Its observer then reads the latest value of each from WifiNetworkManager and passes them
 * to the view model's update. The item list the view model publishes is put into a lazily built
 * MultiTypeAdapter inside a coroutine. Pull-to-refresh and onResume start new scans, whose results
 * come back through the same LiveData sources.
 */
package com.vellafen.module.wifi.ui.wifiList

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.guard.runtime.util.RuntimeHelper
import com.guard.text.cipher.core.TextCipher
import app.ui.base.BaseRecyclerAdapter as BaseItemBinder
import com.vellafen.baselib.base.mvvm.BaseMvvmFragment
import app.context.getResources2
import app.permission.location.LocationUtils
import app.permission.location.WifiUtils
import com.vellafen.module.wifi.R
import com.vellafen.module.wifi.databinding.WifiFragmentWifiListBinding
import app.wifi.launcher.DismissFragmentCallback as ConnectDialogCallback
import app.wifi.launcher.DismissFragmentCallback as DetailDialogCallback
import app.wifi.launcher.FragmentLauncher
import com.vellafen.module.wifi.log.WifiLog
import app.wifi.adapter.LegacyHotspotController as WifiInfoItemBinder
import app.wifi.adapter.WifiStateDelegate as WifiStateItemBinder
import app.wifi.connecting.WifiConnectingDialog as WifiConnectDialog
import app.wifi.dialog.WifiDialogFragment as WifiDetailDialog
import com.vellafen.module.wifi.ui.viewmodel.WifiListViewModel
import com.vellafen.module.wifi.ui.viewmodel.WifiListViewModelFactory
import com.vellafen.peldenia.manager.network.ConnectInfo
import com.vellafen.peldenia.manager.network.WifiState
import app.network.model.WifiInfo2 as WifiInfo
import com.vellafen.peldenia.manager.wifi.WifiNetworkManager
import app.report.EventReporter
import StringDecryptor.StringDecryptor.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ARouter registers this fragment under the path, so it can be built by path instead of by class.
 */
@Route(path = "/wifi/fragment/wifi_list")
class WifiListFragment : BaseMvvmFragment<WifiListViewModel, WifiFragmentWifiListBinding>() {

    private var retryCount = 0L
    /**
     * Holds the coroutine that last applied a list, so it can be cancelled when a newer list
     * arrives before it has run.
     */
    private var loadJob: Job? = null

    override fun getLayoutId(): Int = R.layout.wifi_fragment_wifi_list

    /**
     * Scoped to the host activity, so the view model outlives this fragment's view and is shared
     * with other fragments that ask the same activity.
     */
    override fun getViewModel(): WifiListViewModel {
        return ViewModelProvider(
            requireActivity(), WifiListViewModelFactory()
        ).get(WifiListViewModel::class.java)
    }


    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 133)
        }

        /**
         * The first call runs the lazy block below and builds the adapter; later calls return the
         * same instance.
         */
        internal fun WifiListFragment.moduleOf() = moduleLazy.value

        internal fun WifiListFragment.viewModelOf() = mModel

        internal fun WifiListFragment.bindingOf() = mBinding
    }


    /**
     * Lazy because itemClickListener and stateClickListener are declared below. Built eagerly,
     * this would read them before they are set and register null listeners. MultiTypeAdapter picks
     * the binder by each item's class, so one list can mix WifiInfo and WifiState rows.
     */
    private val moduleLazy = lazy {
        MultiTypeAdapter().apply {
            val viewDelegate = WifiInfoItemBinder()
            viewDelegate.clickListener = itemClickListener
            register(WifiInfo::class, viewDelegate)
            register(
                WifiState::class, WifiStateItemBinder().apply {
                    this.clickListener = stateClickListener
                })
        }
    }

    private val itemClickListener = object : BaseItemBinder.OnItemClickListener<WifiInfo> {
        override fun onItemClick(view: View, position: Int, item: WifiInfo) {
            // The more icon always opens the detail dialog through the parent fragment manager,
            // and its result is not subscribed to.
            if (view.id == R.id.item_wifi_info_more_iv) {
                val tag = StringDecoder.decode(byteArrayOf(), 41)
                val builder = StringBuilder()
                RuntimeHelper.appendDecoded(byteArrayOf(), 229, builder, position)
                WifiLog.d(
                    tag,
                    builder.append(StringDecoder.decode(byteArrayOf(), 18)).append(item).toString()
                )
                WifiDetailDialog.newInstance(item).showForResult(
                    this@WifiListFragment.parentFragmentManager,
                    StringDecoder.decode(byteArrayOf(), 146)
                )
            } else {
                val tag = TextCipher.decode(byteArrayOf(), 9)
                val builder = StringBuilder()
                RuntimeHelper.appendDecoded(byteArrayOf(), 120, builder, position)
                WifiLog.d(
                    tag,
                    builder.append(StringDecoder.decode(byteArrayOf(), 206)).append(item).toString()
                )
                val activity = requireActivity()
                // One of two events is reported, chosen only by whether the tapped network is
                // connected.
                if (item.connected) {
                    EventReporter.reportEvent(StringDecoder.decode(byteArrayOf(), 87))
                } else {
                    EventReporter.reportEvent(StringDecoder.decode(byteArrayOf(), 214))
                }
                // Three ways out. Connected opens details. Not hidden with securityType other than
                // 1 launches a fragment directly. Anything else opens the connect dialog. For
                // example, connected=false, hidden=false, securityType=2 goes to launchFragment,
                // while the same item with securityType=1 gets the dialog.
                if (item.connected) {
                    val first = TextCipher.decode(byteArrayOf(), 147)
                    val second = StringDecoder.decode(byteArrayOf(), 99)
                    WifiLog.recorder.record(first + " " + second)
                    // Unlike the more icon branch, this uses the activity's fragment manager and
                    // handles the dialog result with the shared callback.
                    WifiDetailDialog.newInstance(item)
                        .showForResult(activity.supportFragmentManager, TextCipher.decode(byteArrayOf(), 4))
                        .subscribeBy(onNext = DetailDialogCallback)
                } else if (!item.hidden && item.securityType != 1) {
                    WifiLog.d(
                        TextCipher.decode(byteArrayOf(), 169),
                        TextCipher.decode(byteArrayOf(), 75)
                    )
                    FragmentLauncher.launchFragment(activity, item)
                } else {
                    WifiLog.d(
                        StringDecoder.decode(byteArrayOf(), 37),
                        StringDecoder.decode(byteArrayOf(), 227)
                    )
                    // The second argument is passed as an empty string.
                    WifiConnectDialog.newInstance(item, "")
                        .showForResult(activity.supportFragmentManager, TextCipher.decode(byteArrayOf(), 30))
                        .subscribeBy(onNext = ConnectDialogCallback)
                }
            }


        }
    }

    private val stateClickListener = object : BaseItemBinder.OnItemClickListener<WifiState> {
        override fun onItemClick(view: View, position: Int, item: WifiState) {
            WifiLog.d(
                StringDecoder.decode(byteArrayOf(), 201),
                StringDecoder.decode(byteArrayOf(), 97) + item
            )

            // States are told apart by their position in WifiState
            when (item.ordinal) {
                5 -> LocationUtils.startActionActivity()
                6 -> viewModelOf().requestPermission(requireActivity())
                else -> WifiUtils.setWifiEnabled2(true)
            }
        }


    }

    /**
     * Builds the ad key by XORing each byte with the one before it, working from the end back to
     * index 1, then XORing byte 0 with a constant. The key and adContainer then go to loadAd.
     */
    override fun initData() {
        val activity = requireActivity()
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (145.toByte().toInt() xor bytes[0].toInt()).toByte()
        val adKey = String(bytes, Charsets.UTF_8)
        viewModelOf().loadAd(
            activity,
            adKey,
            bindingOf().adContainer
        )
    }


    override fun initObserver() {
        super.initObserver()
        // Serves only as a "something changed" signal. The values are read again in the observer
        // below, so a change in either source rebuilds the list from both.
        val registry = MediatorLiveData<Boolean>()
        registry.addSource(
            WifiNetworkManager.getInstance().connectInfoLiveData,
            ConnectStateObserver<ConnectInfo>(registry)
        )
        registry.addSource(
            WifiNetworkManager.getInstance().scanListLiveData,
            Observer<List<WifiInfo>> {
                // Clearing loading here lets the loading observer below stop the refresh spinner
                // once scan results arrive.
                viewModelOf().loadingLiveData.value = false
                registry.value = true
            }
        )


        // Observed with viewLifecycleOwner, so the MediatorLiveData listens to its sources only
        // while the view is active. Either value may still be null if its source has not emitted
        // yet.
        registry.observe(
            viewLifecycleOwner, Observer<Boolean> {
                if (it == true) {
                    val connectInfo = WifiNetworkManager.getInstance().connectInfoLiveData.value
                    val scanList = WifiNetworkManager.getInstance().scanListLiveData.value
                    viewModelOf().update(scanList, connectInfo)
                }
            }
        )

        viewModelOf().wifiItemsLiveData.observe(
            viewLifecycleOwner,
            Observer<List<Any>> { list ->
                loadJob?.cancel()
                // The adapter is set on the RecyclerView on every update and fully redrawn with
                // notifyDataSetChanged, with no item diffing.
                loadJob = scope.launch {
                    val adapter = moduleOf()
                    adapter.items = list
                    bindingOf().recyclerView.adapter = adapter
                    adapter.notifyDataSetChanged()
                }
            }
        )

        viewModelOf().loadingLiveData.observe(
            viewLifecycleOwner,
            Observer<Boolean> {
                // Any loading value, true or false, stops the spinner.
                bindingOf().refreshLayout.isRefreshing = false
            }
        )
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        // Gated at API 23 because SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from there. The
        // decor view and the combined fullscreen-layout and light status bar flags are passed to
        // RuntimeHelper.invokeDecoded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireActivity().window?.run {
                RuntimeHelper.invokeDecoded(
                    byteArrayOf(), 29, decorView,
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                )
            }
        }

        bindingOf().titleBar.run {
            titleBarLayout.setBackgroundResource(R.color.white)
            toolbar.run {
                title = StringDecoder.decode(byteArrayOf(), 219)

                setTitleTextColor(
                    ResourcesCompat.getColor(getResources2(), R.color.OpenColorTextBlack, null)
                )
                // Calls the two-argument getDrawable with a null theme; the lint warning this
                // raises is suppressed on initView.
                navigationIcon = getResources2().getDrawable(R.drawable.wifi_icon_back_black, null)
                setNavigationOnClickListener {
                    // The back tap is only published to the shared view model; whoever observes
                    // backClickLiveData handles it.
                    viewModelOf().backClickLiveData.value = true
                }
            }
        }

        bindingOf().recyclerView.run {

            layoutManager = LinearLayoutManager(getContext())

        }

        bindingOf().refreshLayout.run {
            setColorSchemeResources(R.color.WifiColorGreen)
            // A refresh asks the view model to refresh and reloads the ad, building the key the
            // same way as initData.
            setOnRefreshListener {
                viewModelOf().refresh()

                val activity = requireActivity()
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 145.toByte().toInt()).toByte()
                val adKey = String(bytes, Charsets.UTF_8)
                viewModelOf().loadAd(
                    activity,
                    adKey,
                    bindingOf().adContainer
                )
            }
        }

    }

    /**
     * Each return to the foreground refreshes connection info and starts a scan. The results
     * arrive through the LiveData sources set up in initObserver.
     */
    override fun onResume() {
        super.onResume()
        WifiNetworkManager.getInstance().run {
            refreshConnectInfo()
            startScan()
        }
    }

}
