package com.mc.cpyr.lib_common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.PlainBinding
import com.mc.cpyr.lib_common.widgets.CashProgressLayout
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/libcommon_dialog_money_task (the video money-task dialog). */
class LibcommonDialogMoneyTaskBinding(root: View) : PlainBinding(root) {
    val tvMoney: TextView = root.findViewById(R.id.tv_money)
    val tvDesc: TextView = root.findViewById(R.id.tv_desc)
    val btnAd: TextView = root.findViewById(R.id.btn_ad)
    val ivClose: View = root.findViewById(R.id.iv_close)
    val cashProgress: CashProgressLayout = root.findViewById(R.id.cash_progress)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): LibcommonDialogMoneyTaskBinding =
            LibcommonDialogMoneyTaskBinding(inflateRoot(inflater, R.layout.libcommon_dialog_money_task, parent, attach))
    }
}
