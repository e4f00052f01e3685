/*
 * Shows a dialog that tracks an attempt to connect to a Wi-Fi network. newInstance puts the
 * network and a name into the shared ResourceCloser store, and createBinding reads them back into
 * stateHolder and targetName before inflating the layout. onActivityCreated then either starts the
 * connection with a 30-second timeout, or shows a toast and dismisses when no network was stored.
 * Progress comes back through LiveData observers on ConnectingViewModel and on
 * NetworkStateManager's connection state.
 */
package app.wifi.connecting

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import StringDecryptor.StringDecryptor.StringDecoder
import app.crypto.StringDecryptor
import app.databinding.WifiDialogConnectingBinding
import app.livedata.ObserverWrapper
import app.recycler.adapter.MediaAdapter
import app.network.model.NetworkStateManager
import app.network.model.WifiInfo2
import app.base.common.lib.dialog.BaseBindingDialog
import app.ui.common.ToastUtils
import app.base.cache.ResourceCloser
import app.wifi.adapter.HotspotController as ConnectingDelegate
import app.wifi.viewmodel.WifiViewModel
import app.wifi.viewmodel.WifiViewModelFactory
import wifi.list.model.FieldHolder
import wifi.list.model.TypedItem

class WifiConnectingDialog : BaseBindingDialog() {
    lateinit var binding: WifiDialogConnectingBinding
    private val stateHolder = FieldHolder()
    private val wifiViewModel: WifiViewModel by lazy { ViewModelProvider(requireActivity(), WifiViewModelFactory()).get(WifiViewModel::class.java) }
    /**
     * Scoped to this dialog rather than the activity, so its state is not shared with other
     * screens.
     */
    val connectViewModel: ConnectingViewModel by lazy { ViewModelProvider(this, ConnectingViewModelFactory()).get(ConnectingViewModel::class.java) }
    /**
     * Renders TypedItem rows through ConnectingDelegate.
     */
    val stateViewModel: MediaAdapter by lazy { MediaAdapter().apply { register(TypedItem::class, ConnectingDelegate()) } }
    /**
     * Stays empty when the store holds no String under the key, because of the ?: "" fallback.
     */
    private var targetName: String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val store = ResourceCloser
        // as? gives null when the entry is missing or of another type, and onActivityCreated
        // treats that null as failure.
        val wifi = store.get(StringDecryptor.decrypt(byteArrayOf(), 88)) as? WifiInfo2
        stateHolder.observedValue.set(wifi)
        targetName = (ResourceCloser.get(StringDecoder.decode(byteArrayOf(), 156)) as? String)?:""
        // The lateinit binding must be set here because onActivityCreated later reads
        // binding.recyclerView.
        binding = WifiDialogConnectingBinding.inflate(inflater, container, false)
        binding.stateHolder = stateHolder
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val wifiInfo = stateHolder.observedValue.get()
        if (wifiInfo == null) {
            ToastUtils.showToast(StringDecryptor.decrypt(byteArrayOf(), 42))
            // The observers below are still registered on this path, since they sit outside the
            // if.
            dismissAllowingStateLoss()
        } else {
            connectViewModel.startConnect(this, wifiInfo, targetName)
            // 30 * 1000L is 30000 ms, or 30 seconds.
            connectViewModel.timeout(30 * 1000L,this)
        }
        // Each observer gets this dialog and is tied to its lifecycle, so it stops receiving
        // updates once the dialog is destroyed.
        connectViewModel.items.observe(this, ItemListObserver(this))
        connectViewModel.changedPositions.observe(this, AdapterRefreshObserver(this))
        connectViewModel.progress.observe(this, ProgressObserver<Any>(this))
        NetworkStateManager.getInstance().connectionLiveData.observe(
            this,
            ObserverWrapper(StateChangeObserver(this))
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only taps outside the dialog are ignored, because nothing here changes the dialog's
        // cancelable setting.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 182)
        }

        /**
         * Returns a dialog with no arguments Bundle, so createBinding only finds values that this
         * call has stored.
         */
        fun newInstance(wifiInfo: WifiInfo2, targetName: String): WifiConnectingDialog {
            // Arguments are handed over through the shared store instead of a Bundle.
            val store = ResourceCloser
            store.put(StringDecryptor.decrypt(byteArrayOf(), 80), wifiInfo)
            store.put(StringDecoder.decode(byteArrayOf(), 48), targetName)
            return WifiConnectingDialog()
        }
    }
}
