package app.feature.module.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.mc.cpyr.lib_common.widgets.CashProgressLayout
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/libcommon_dialog_red_packet (the red-packet award dialog). */
class DialogRequest(root: View) : PlainBinding(root) {
    val rewardText: TextView = root.findViewById(R.id.reward_text)
    val moneyText: TextView = root.findViewById(R.id.money_text)
    val maxText: TextView = root.findViewById(R.id.max_text)
    val actionButton: TextView = root.findViewById(R.id.action_button)
    val closeView: ImageView = root.findViewById(R.id.close_view)
    val cashProgress: CashProgressLayout = root.findViewById(R.id.cash_progress)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): DialogRequest =
            DialogRequest(inflateRoot(inflater, R.layout.libcommon_dialog_red_packet, parent, attach))
    }
}
