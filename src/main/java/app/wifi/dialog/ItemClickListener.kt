/*
 * Handles a tap on a list option in the Wi-Fi dialog: it hands the option, the host activity and
 * the dialog's arguments to the dialog's view model, and closes the dialog only when the model
 * returns true.
 */
package app.wifi.dialog

import android.view.View
import app.ui.base.BaseRecyclerAdapter
import app.ui.common.ToastUtils
import wifi.list.model.ItemOptions
import app.crypto.StringDecryptor

/**
 * 列表item点击事件
 */
class ItemClickListener(private val dialog: WifiDialogFragment) : BaseRecyclerAdapter.OnItemClickListener<ItemOptions> {

    override fun onItemClick(v: View, position: Int, data: ItemOptions) {
        val option = data
        val argsPack = dialog.wifiArgs

        // Without arguments the event cannot be handled, so a toast is shown and the view model is
        // never called.
        if (argsPack == null) {
            ToastUtils.showToast(StringDecryptor.decode(byteArrayOf(), 224))
            return
        }

        val model = dialog.viewModel
        val activity = dialog.requireActivity()
        val dismiss = model.handleEvent(activity, option, argsPack)
        if (dismiss) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
