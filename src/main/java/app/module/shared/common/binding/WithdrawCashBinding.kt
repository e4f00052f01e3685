package app.module.shared.common.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.mc.cpyr.lib_common.widgets.CashProgressLayout
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/libcommon_dialog_withdraw_cash (the withdraw-cash dialog). */
class WithdrawCashBinding(root: View) : PlainBinding(root) {
    val moneyText: TextView = root.findViewById(R.id.money_text)
    val descText: TextView = root.findViewById(R.id.desc_text)
    val confirmButton: TextView = root.findViewById(R.id.confirm_button)
    val closeView: ImageView = root.findViewById(R.id.close_view)
    val moneyBar: CashProgressLayout = root.findViewById(R.id.money_bar)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): WithdrawCashBinding =
            WithdrawCashBinding(inflateRoot(inflater, R.layout.libcommon_dialog_withdraw_cash, parent, attach))
    }
}
