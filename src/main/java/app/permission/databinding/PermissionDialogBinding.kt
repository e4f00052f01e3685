package app.permission.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.R
import app.binding.PlainBinding

class PermissionDialogBinding(root: View) : PlainBinding(root) {
    val titleView: TextView = root.findViewById(R.id.titleView)
    val messageView: TextView = root.findViewById(R.id.messageView)
    val confirmButton: TextView = root.findViewById(R.id.confirmButton)
    val cancelButton: TextView = root.findViewById(R.id.cancelButton)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): PermissionDialogBinding =
            PermissionDialogBinding(PlainBinding.inflateRoot(inflater, R.layout.permission_dialog, parent, attach))
    }
}
