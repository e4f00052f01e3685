package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R
import wifi.list.model.FieldHolder

/** Binding of layout/wifi_dialog_connecting. */
class WifiDialogConnectingBinding(root: View) : PlainBinding(root) {
    @JvmField
    val progress: ProgressBar = root.findViewById(R.id.progress)

    @JvmField
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    var stateHolder: FieldHolder? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): WifiDialogConnectingBinding =
            WifiDialogConnectingBinding(inflateRoot(inflater, R.layout.wifi_dialog_connecting, parent, attach))
    }
}
