package app.scenes.presenter

import androidx.core.view.doOnLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder
import app.common.adapter.MediaAdapter
import app.common.ext.onClick
import app.guide.AnimationOverlay
import app.notification.input.LogHelper
import app.home.viewmodel.ClickCallback
import app.home.viewmodel.ValidateHandler
import app.wifi.viewmodel.WifiViewModel
import app.wifi.viewmodel.WifiViewModelFactory
import app.permission.location.LocationUtils
import app.permission.location.TaskRunner
import app.permission.location.WifiUtils
import app.scenes.R
import app.scenes.databinding.WifiFragmentWifiHeaderBinding
import app.ui.base.OnItemClickListener
import app.peldenia.entity.ScanOptions
import app.network.model.NetworkStateManager
import app.peldenia.settings.ExtraHeaders
import app.peldenia.settings.ExtraHeadersFactory
import app.ui.databinding.BaseFragment
import app.ads.cache.NetworkUtils
import com.vellafen.baselib.view.anim.ZoomAnimator
import com.vellafen.peldenia.manager.network.ConnectInfo

class WifiHeaderFragment : BaseFragment<WifiFragmentWifiHeaderBinding, WifiViewModel>() {

    companion object {
        const val defaultFlag = 0
    }

    private val state by lazy(StateFactory)

    private val toolsViewModel by lazy {
        ViewModelProvider(requireActivity(), ToolsViewModelFactory())
            .get(ToolsViewModel::class.java)
    }

    private val sharedViewModel by lazy {
        ViewModelProvider(requireActivity(), ExtraHeadersFactory())
            .get(ExtraHeaders::class.java)
    }

    private val adapter by lazy {
        MediaAdapter().also { it ->
            it.register(
                ScanOptions::class,
                OnItemClickListener(AdapterClickHandler(this, it))
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.wifi_fragment_wifi_header
    }

    override fun getViewModel(): WifiViewModel {
        return ViewModelProvider(requireActivity(), WifiViewModelFactory())
            .get(WifiViewModel::class.java)
    }

    override fun initView() {
        mBinding.actionView.onClick {
            val model = mModel
            val activity = requireActivity()
            // Each missing precondition is handled in turn before a scan starts
            if (!WifiUtils.isWifiEnabled()) {
                if (NetworkUtils.isConnected()) {
                    WifiUtils.enableWifi()
                    TaskRunner.run(model, ClickCallback(null))
                } else {
                    model.openWifiSettings(activity)
                }
            } else if (!WifiUtils.isLocationEnabled()) {
                WifiUtils.openLocationSettings()
            } else if (!LocationUtils.hasLocationPermission()) {
                TaskRunner.run(model, ValidateHandler(model, null))
            } else {
                model.startScene(activity, ScanOptions(12), null)
            }
        }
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
            when (info.networkType.ordinal) {
                0 -> ooOOooOOReplacement()
                1 -> showWifiInfo(info)
                2, 3, 4, 5 -> showNetworkType(info)
                else -> showFallbackStatus()
            }
            if (!WifiUtils.isWifiEnabled()) {
                mBinding.titleView.text = StringDecoder.decode(byteArrayOf(), 238)
                mBinding.actionView.text = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 130)
            } else if (!WifiUtils.isLocationEnabled()) {
                mBinding.titleView.text = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 1)
                mBinding.actionView.text = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 134)
            } else if (!LocationUtils.hasLocationPermission()) {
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
            ZoomAnimator(
                viewLifecycleOwner.lifecycle,
                this,
                1F,
                1.1F,
                1F
            ).start()
        }
        toolsViewModel.liveData.observe(viewLifecycleOwner) { groups ->
            mBinding.recyclerView.run {
                if (adapter == null) {
                    adapter = this@WifiHeaderFragment.adapter
                }
            }
            this@WifiHeaderFragment.adapter.updateItems(
                ArrayList<Any>().apply {
                    groups.left?.let {
                        addAll(it)
                    }
                })
            this@WifiHeaderFragment.adapter.notifyDataSetChanged()
        }
    }

    fun showFallbackStatus() {
        mBinding.statusView.run {
            text = StringDecoder.decode(byteArrayOf(), 104)
        }
    }

    fun ooOOooOOReplacement() {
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
        state.removeFromParent(null)
    }

    override fun onResume() {
        super.onResume()
        NetworkStateManager.getInstance().refresh()
    }

    object StateFactory : Function0<AnimationOverlay> {
        override fun invoke(): AnimationOverlay {
            return AnimationOverlay()
        }
    }
}
