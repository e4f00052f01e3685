/*
 * Shows a network-check scene: it reads the current connection, plays an animation while nearby
 * devices are scanned, and lists the scan results with a highlighted count. Two view models are
 * looked up in the host activity's store, so fragments of the same activity share them. The base
 * class drives the lifecycle hooks (initView, initObserver, requestAnimation, showContent,
 * bindSceneInfo). Each step reports its outcome through a ResultCallback<Boolean>.
 */
package app.networkcheck

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import app.crypto.StringDecryptor
import app.codec.base64.Base64Decoder
import app.codec.calls.OutlinedCalls
import app.lib.ui.ext.launch
import app.media.config.LabelPair
import app.media.model.ResultCallback
import app.permission.location.SpanUtils
import com.wcpandroidvce.pkctsapple.R.layout as LayoutIds
import app.scenes.adloading.ScenesViewModel
import app.scenes.databinding.NetworkCheckBinding
import app.ui.adapter.scenes.WifiDeviceAdapter
import app.ui.common.ToastUtils
import app.ui.databinding.UiStateViewModel
import app.text.SpanHelper
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.peldenia.manager.network.ConnectInfo
import com.vellafen.peldenia.ui.LottieFragment

class NetworkCheckFragment : LottieFragment() {
    companion object {
        init {
            // The decoded value is discarded
            StringDecryptor.decodeAndDecrypt(byteArrayOf(), 120)
        }

        /**
         * Gives companion code access to the private binding.
         */
        fun bindingOf(fragment: NetworkCheckFragment): NetworkCheckBinding = fragment.bindingOfSelf

        /**
         * The only way shown to set the callback at creation; a fragment built with the plain
         * constructor keeps a null callback, so onLoadingChanged reports nothing.
         */
        fun newInstance(callback: ResultCallback<Boolean>): NetworkCheckFragment =
            NetworkCheckFragment().apply { resultCallback = callback }
    }

    /**
     * The cast throws if the base class's binding is not a NetworkCheckBinding, so the layout id
     * and binding type must match.
     */
    private val bindingOfSelf: NetworkCheckBinding
        get() = mBinding as NetworkCheckBinding

    /**
     * Does by hand what a ViewModelProvider lookup with the default key does, in the activity's
     * store, so the instance survives this fragment and is shared with any other user of that key.
     */
    val networkModel by lazy {
        val activity=requireActivity()
        val factory: ViewModelProvider.Factory = NetworkCheckViewModelFactory()
        with(activity) {
            val store: ViewModelStore = viewModelStore
            val canonicalName = NetworkCheckViewModel::class.java.canonicalName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val c=NetworkCheckViewModel::class.java
            val s="androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
            var o=store[s]
            // A stored instance of the right class is reused after an optional requery; anything
            // else under the key, including nothing, is replaced by a new instance from the
            // factory.
            if (c.isInstance(o)) {
                if (factory is OnRequeryFactory) {
                    (factory as OnRequeryFactory).onRequery(o!!)
                }
            }else{
                o = factory.create(NetworkCheckViewModel::class.java)
                store.put(s, o)
            }
            o as NetworkCheckViewModel
        }
    }

    var resultCallback: ResultCallback<Boolean>? = null

    /**
     * Rows of type LabelPair are drawn by WifiDeviceAdapter; items of any other type have no
     * binder registered.
     */
    private val adapter by lazy {
        val o = MultiTypeAdapter()
        o.register(LabelPair::class, WifiDeviceAdapter())
        o
    }

    override fun getLayoutId(): Int {
        return LayoutIds.scenes_fragment_network_check
    }

    /**
     * Same lookup as networkModel, but with a factory that calls the no-argument constructor; the
     * result becomes mModel, which later methods cast back to ScenesViewModel.
     */
    override fun getViewModel(): UiStateViewModel {
        val activity=requireActivity()
        val factory: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
        return with(activity) {
            val store: ViewModelStore = viewModelStore
            val canonicalName = ScenesViewModel::class.java.canonicalName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val c=ScenesViewModel::class.java
            val s="androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
            var o=store[s]
            if (c.isInstance(o)) {
                if (factory is OnRequeryFactory) {
                    (factory as OnRequeryFactory).onRequery(o!!)
                }
            }else{
                o = factory.create(ScenesViewModel::class.java)
                store.put(s, o)
            }
            o as ScenesViewModel
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        networkModel.scanResults.observe(viewLifecycleOwner, { list ->
            with(bindingOfSelf.recyclerView) {
                // The fragment's adapter is attached only when this call returns null.
                OutlinedCalls.adapterOf(byteArrayOf(), 114, this) ?: run {
                    this.adapter = this@NetworkCheckFragment.adapter
                }
            }
            val size = list.size
            val builder = StringBuilder()
            OutlinedCalls.insertInt(byteArrayOf(), 121, builder, size)
            val string = OutlinedCalls.toText(byteArrayOf(), 206, builder)
            // Only the size digits are styled, for example size 7 colours each "7" in the text.
            bindingOfSelf.countText.text = SpanHelper.setStyleSpans(
                string,
                arrayOf(size.toString()),
                Color.parseColor(StringDecryptor.decodeAndDecrypt(byteArrayOf(), 68))
            )
            // The whole list is replaced and redrawn on every emission, so no item animations or
            // diffing happen.
            adapter.items = list
            adapter.notifyDataSetChanged()
            bindingOfSelf.recyclerView.scrollToPosition(adapter.itemCount - 1)
        })
    }

    override fun initView() {
        val string1 = SpanHelper.setStyleSpans(
            StringDecryptor.decodeAndDecrypt(byteArrayOf(), 3),
            arrayOf<String>(),
            Color.parseColor(StringDecryptor.decodeAndDecrypt(byteArrayOf(), 69))
        )
        bindingOfSelf.titleBar.title.text = string1
        (mModel as ScenesViewModel).adLoadedLiveData.observe(this, WifiStatusObserver(this))
        bindingOfSelf.toolbarBinding.apply {
            root.setBackgroundResource(android.R.color.transparent)
            toolbar.apply {
                setTitle((mModel as ScenesViewModel).sceneInfo.title)
                setNavigationIcon(null)
            }
        }
        // The layout manager is set here because the adapter is attached only when the first scan
        // results arrive.
        bindingOfSelf.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onLoadingChanged(loading: Boolean) {
        // Passes the loading state straight to the caller, or drops it when no callback was set.
        resultCallback?.accept(loading)
    }

    override fun showContent(callback: ResultCallback<Boolean>) {
        (mModel as ScenesViewModel).playAnimation(bindingOfSelf.animationView, callback)
    }

    override fun requestAnimation(callback: ResultCallback<Boolean>) {
        // A null connection shows the result message and reports false. Otherwise the Wi-Fi name
        // goes into infoText, the animation loops, and true is reported only after scanWifiDevice
        // calls back.
        networkModel.connectInfo.observe(viewLifecycleOwner, { result ->
            val connectInfo = result.value as ConnectInfo?
            if (connectInfo != null) {
                bindingOfSelf.apply {
                    infoText.text = OutlinedCalls.buildString(byteArrayOf(), 189, infoText)
                        .append(Base64Decoder.decode(byteArrayOf(), 244))
                        .append(connectInfo.wifiName)
                        .toString()
                }
                (mModel as ScenesViewModel).loopAnimation(bindingOfSelf.animationView, callback)
                // The scan runs in the view model's scope, so it is not tied to this fragment's
                // view.
                networkModel.launch {
                    networkModel.scanWifiDevice {
                        callback.accept(true)
                    }
                }
            } else {
                ToastUtils.showToast(result.message)
                callback.accept(false)
            }
        })
    }

    override fun bindSceneInfo(callback: ResultCallback<Boolean>) {
        (mModel as ScenesViewModel).loadSceneList(bindingOfSelf.animationView, callback)
    }
}
