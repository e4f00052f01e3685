package app.wifi.connecting

import androidx.lifecycle.Observer
import app.network.model.NetworkStatus
import com.vellafen.peldenia.manager.network.NetworkState
import wifi.list.model.TypedItem

/** Shows the steps in the dialog's list. */
class ItemListObserver(private val dialog: WifiConnectingDialog) : Observer<List<TypedItem>> {
    override fun onChanged(value: List<TypedItem>) {
        dialog.stateViewModel.items = value
        if (dialog.binding.recyclerView.adapter == null) {
            dialog.binding.recyclerView.adapter = dialog.stateViewModel
        }
        dialog.stateViewModel.notifyDataSetChanged()
    }
}

/** Redraws the step whose state changed. */
class AdapterRefreshObserver(private val dialog: WifiConnectingDialog) : Observer<Int> {
    override fun onChanged(value: Int) {
        dialog.stateViewModel.notifyItemChanged(value)
    }
}

/** Once the system reports the network connected, checks that it is the one asked for. */
class StateChangeObserver(private val dialog: WifiConnectingDialog) : Observer<NetworkStatus> {
    override fun onChanged(value: NetworkStatus) {
        if (value.state == NetworkState.CONNECTED) {
            dialog.connectViewModel.verify(dialog)
        }
    }
}
