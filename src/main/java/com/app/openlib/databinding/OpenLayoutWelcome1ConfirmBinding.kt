package com.app.openlib.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/open_layout_welcome1_confirm. */
class OpenLayoutWelcome1ConfirmBinding(root: View) : PlainBinding(root) {
    val btnConfirm: View = root.findViewById(R.id.btn_confirm)
    val btnCancel: View = root.findViewById(R.id.btn_cancel)
    val tvContent: TextView = root.findViewById(R.id.tv_content)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): OpenLayoutWelcome1ConfirmBinding {
            return OpenLayoutWelcome1ConfirmBinding(inflateRoot(inflater, R.layout.open_layout_welcome1_confirm, parent, attach))
        }
    }
}
