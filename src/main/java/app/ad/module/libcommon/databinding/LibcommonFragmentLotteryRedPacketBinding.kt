package app.ad.module.libcommon.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/libcommon_fragment_lottery_red_packet. */
class LibcommonFragmentLotteryRedPacketBinding(root: View) : PlainBinding(root) {
    val messageView: TextView = root.findViewById(R.id.message_view)
    val adStatusView: View = root.findViewById(R.id.ad_status_view)
    val confirmButton: View = root.findViewById(R.id.confirm_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): LibcommonFragmentLotteryRedPacketBinding {
            return LibcommonFragmentLotteryRedPacketBinding(inflateRoot(inflater, R.layout.libcommon_fragment_lottery_red_packet, parent, attach))
        }
    }
}
