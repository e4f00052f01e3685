package app.feature.connect.wifi.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/common_dialog. */
class CommonDialogBinding(root: View) : PlainBinding(root) {
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val tvMessage: TextView = root.findViewById(R.id.tv_message)
    val layoutButtons = Buttons(root.findViewById(R.id.layout_buttons))

    /** The included button row. */
    class Buttons(root: View) {
        val btnPrimary: TextView = root.findViewById(R.id.btn_primary)
        val btnSecondary: TextView = root.findViewById(R.id.btn_secondary)
        val divider: View = root.findViewById(R.id.divider)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CommonDialogBinding {
            return CommonDialogBinding(inflateRoot(inflater, R.layout.common_dialog, parent, attach))
        }
    }
}
