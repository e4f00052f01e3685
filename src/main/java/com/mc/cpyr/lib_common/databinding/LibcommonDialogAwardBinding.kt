package com.mc.cpyr.lib_common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.PlainBinding
import com.mc.cpyr.lib_common.widgets.CountDownCloseView
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/libcommon_dialog_award (the award dialog opened by its route). */
class LibcommonDialogAwardBinding(root: View) : PlainBinding(root) {
    val rootLayout: ViewGroup = root as ViewGroup
    val rewardIcon: View = root.findViewById(R.id.reward_icon)
    val rewardValueText: TextView = root.findViewById(R.id.reward_value_text)
    val amountText: TextView = root.findViewById(R.id.amount_text)
    val accountText: TextView = root.findViewById(R.id.account_text)
    val awardImage: View = root.findViewById(R.id.award_image)
    val actionButton: TextView = root.findViewById(R.id.action_button)
    val closeView: CountDownCloseView = root.findViewById(R.id.close_view)
    val adContainer: ViewGroup = root.findViewById(R.id.ad_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): LibcommonDialogAwardBinding =
            LibcommonDialogAwardBinding(inflateRoot(inflater, R.layout.libcommon_dialog_award, parent, attach))
    }
}
