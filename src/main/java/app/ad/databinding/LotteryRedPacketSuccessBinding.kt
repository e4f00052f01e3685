package app.ad.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.PlainBinding
import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/libcommon_fragment_lottery_red_packet_suc (the prize red-packet success dialog). */
class LotteryRedPacketSuccessBinding(root: View) : PlainBinding(root) {
    val goldView: MySelfGoldView = root.findViewById(R.id.gold_view)
    val amountText: TextView = root.findViewById(R.id.amount_text)
    val closeButton: TextView = root.findViewById(R.id.close_button)
    val actionButton: TextView = root.findViewById(R.id.action_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): LotteryRedPacketSuccessBinding =
            LotteryRedPacketSuccessBinding(inflateRoot(inflater, R.layout.libcommon_fragment_lottery_red_packet_suc, parent, attach))
    }
}
