/*
 * Drives a header screen that shows the current connection and one action button whose click walks
 * the user through turning on Wi-Fi, turning on location and granting location permission before
 * asking WifiViewModel to handle a scan event. Connection updates come from the connectInfo
 * LiveData of NetworkStateManager. Each update sets the status text by network type, then picks
 * the title and button text using the same precondition order as the click handler. A tools
 * LiveData fills a three-column grid through a lazily built MediaAdapter. The overlay in state is
 * removed after the button's layout and again in onDestroyView.
 */
package app.scenes.presenter

import androidx.core.view.doOnLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder
import app.recycler.adapter.MediaAdapter
import app.permission.request.throttleClicks as onClick
import app.guide.AnimationOverlay
import app.diagnostics.AppLog as LogHelper
import app.wifi.viewmodel.WifiViewModel
import app.wifi.viewmodel.WifiViewModelFactory
import app.permission.location.LocationUtils
import app.permission.location.WifiUtils
import app.scenes.R
import app.scenes.databinding.WifiFragmentWifiHeaderBinding
import app.scenes.header.HeaderAdapter as OnItemClickListener
import app.media.config.AdSettings as ScanOptions
import app.network.model.NetworkStateManager
import app.tools.scene.ToolsViewModel
import app.tools.scene.ToolsViewModelFactory
import app.ui.databinding.BaseFragment
import app.permission.location.NetworkUtils
import com.vellafen.baselib.view.anim.ZoomAnimator
import com.vellafen.peldenia.manager.network.ConnectInfo

class WifiHeaderFragment : BaseFragment<WifiFragmentWifiHeaderBinding, WifiViewModel>() {

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Built by StateFactory on first access, which happens in the doOnLayout callback or in
     * onDestroyView, whichever runs first.
     */
    private val state by lazy(StateFactory)

    /**
     * Scoped to the activity, so every fragment of that activity asking with this class shares one
     * instance.
     */
    val toolsViewModel by lazy {
        ViewModelProvider(requireActivity(), ToolsViewModelFactory())
            .get(ToolsViewModel::class.java)
    }

    internal val sharedViewModel by lazy {
        ViewModelProvider(requireActivity(), PresenterFactory())
            .get(ScenesPresenter::class.java)
    }

    /**
     * Built only when tools data first arrives. It registers ScanOptions items with an
     * OnItemClickListener wrapping a SceneItemClickListener that holds this fragment and the
     * adapter itself.
     */
    private val adapter by lazy {
        MediaAdapter().also { it ->
            it.register(
                ScanOptions::class,
                OnItemClickListener(SceneItemClickListener(this, it))
            )
        }
    }

    override val layoutId: Int
        get() = R.layout.wifi_fragment_wifi_header

    /**
     * A new provider is made on each access, but the activity scope returns the same WifiViewModel
     * every time.
     */
    override val viewModel: WifiViewModel
        get() = ViewModelProvider(requireActivity(), WifiViewModelFactory())
            .get(WifiViewModel::class.java)

    override fun initView() {
        mBinding.actionView.onClick {
            val model = mModel
            val activity = requireActivity()
            // Each missing precondition is handled in turn before a scan starts
            if (!WifiUtils.isWifiEnabled2()) {
                // With Wi-Fi off but a network connected, Wi-Fi is enabled and a scan starts at
                // once; with no connection the user is sent to Wi-Fi settings instead.
                if (NetworkUtils.isNetworkConnected()) {
                    WifiUtils.setWifiEnabled2(true)
                    model.startScan()
                } else {
                    WifiUtils.openWifiSettings()
                }
            } else if (!LocationUtils.isLocationEnabled()) {
                LocationUtils.startActionActivity()
            } else if (!LocationUtils.hasPermission()) {
                model.checkPermissionAndScan(activity)
            } else {
                // Reached only when Wi-Fi, location and permission checks all pass.
                model.handleEvent(activity, ScanOptions(12), null)
            }
        }
        // Runs once, after the button has been laid out.
        mBinding.actionView.doOnLayout {
            state.removeFromParent(null)
        }
        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)
    }

    override fun initObserver() {
        super.initObserver()
        NetworkStateManager.getInstance().connectInfo.observe(viewLifecycleOwner) { info ->
            LogHelper.log(
                StringDecoder.decode(byteArrayOf(), 168),
                StringDecoder.decode(byteArrayOf(), 170) + info
            )
            // Dispatch depends on the declaration order of NetworkType. For example, ordinal 3
            // goes to showNetworkType, which picks its text by the same ordinal. Any ordinal above
            // 5 falls back to showFallbackStatus.
            when (info.networkType.ordinal) {
                0 -> showNotConnected()
                1 -> showWifiInfo(info)
                2, 3, 4, 5 -> showNetworkType(info)
                else -> showFallbackStatus()
            }
            // Mirrors the click handler's precedence so the button label matches what a click will
            // do. The title set here replaces any title set by showNotConnected just above.
            if (!WifiUtils.isWifiEnabled2()) {
                mBinding.titleView.text = StringDecoder.decode(byteArrayOf(), 238)
                mBinding.actionView.text = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 130)
            } else if (!LocationUtils.isLocationEnabled()) {
                mBinding.titleView.text = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 1)
                mBinding.actionView.text = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 134)
            } else if (!LocationUtils.hasPermission()) {
                mBinding.titleView.text = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 159)
                mBinding.actionView.text = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 233)
            } else if (info.networkType == ConnectInfo.NetworkType.NOT_CONNECTED) {
                mBinding.titleView.text = StringDecoder.decode(byteArrayOf(), 147)
                mBinding.actionView.text = StringDecoder.decode(byteArrayOf(), 113)
            } else {
                mBinding.titleView.text = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 132)
                mBinding.actionView.text = StringDecoder.decode(byteArrayOf(), 184)
            }
        }
        mBinding.actionView.run {
            // Bound to the view lifecycle, so the animation follows this view rather than the
            // fragment.
            ZoomAnimator(
                viewLifecycleOwner.lifecycle,
                this,
                1F,
                1.1F,
                1F
            ).start()
        }
        toolsViewModel.toolsLiveData.observe(viewLifecycleOwner) { groups ->
            mBinding.recyclerView.run {
                // The adapter is attached on the first emission only; later emissions just replace
                // its data.
                if (adapter == null) {
                    adapter = this@WifiHeaderFragment.adapter
                }
            }
            this@WifiHeaderFragment.adapter.setData(
                ArrayList<Any>().apply {
                    // A null entries value leaves the list empty, which clears the grid.
                    groups.entries?.let {
                        addAll(it)
                    }
                })
            // The whole list is replaced, so a full refresh is needed rather than item-level
            // notifications.
            this@WifiHeaderFragment.adapter.notifyDataSetChanged()
        }
    }

    fun showFallbackStatus() {
        mBinding.statusView.run {
            text = StringDecoder.decode(byteArrayOf(), 104)
        }
    }

    fun showNotConnected() {
        mBinding.statusView.run {
            text = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 122)
        }
        mBinding.titleView.run {
            text = StringDecoder.decode(byteArrayOf(), 161)
        }
    }

    fun showWifiInfo(
        info: ConnectInfo
    ) {
        mBinding.statusView.text = info.wifiName
    }

    fun showNetworkType(
        info: ConnectInfo
    ) {
        // The branches match ordinals 2 to 5, the same range initObserver routes here.
        mBinding.statusView.run {
            text =
                when (info.networkType.ordinal) {
                    2 -> Base64Decoder.decodeAndDecrypt(
                        byteArrayOf(),
                        81
                    )
                    3 -> StringDecoder.decode(
                        byteArrayOf(),
                        107
                    )
                    4 -> Base64Decoder.decodeAndDecrypt(
                        byteArrayOf(),
                        63
                    )
                    5 -> StringDecoder.decode(
                        byteArrayOf(),
                        213
                    )
                    else -> StringDecoder.decode(
                        byteArrayOf(),
                        217,
                    )
                }
        }
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the overlay together with the view.
        state.removeFromParent(null)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, for example after the user returns from the Wi-Fi or location
        // settings opened by the click handler.
        NetworkStateManager.getInstance().refresh()
    }

    /**
     * Used as the initializer for lazy, so invoke is called at most once per fragment, even though
     * each call would build a new overlay.
     */
    object StateFactory : Function0<AnimationOverlay> {
        override fun invoke(): AnimationOverlay {
            return AnimationOverlay()
        }
    }
}
