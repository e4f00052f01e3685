package app.ad.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.PlainBinding
import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/award_dialog (the award dialog's gold, multiplier, count-down, ad button and ad slot). */
class AwardDialogBinding(root: View) : PlainBinding(root) {
    val containerLayout: ViewGroup = root as ViewGroup
    val goldView: MySelfGoldView = root.findViewById(R.id.gold_view)
    val closeView: View = root.findViewById(R.id.close_view)
    val pageCountView: TextView = root.findViewById(R.id.page_count_view)
    val emptyView: View = root.findViewById(R.id.empty_view)
    val multiplierText: TextView = root.findViewById(R.id.multiplier_text)
    val rewardText: TextView = root.findViewById(R.id.reward_text)
    val actionButton: TextView = root.findViewById(R.id.action_button)
    val adContainer: ViewGroup = root.findViewById(R.id.ad_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AwardDialogBinding {
            return AwardDialogBinding(inflateRoot(inflater, R.layout.award_dialog, parent, attach))
        }
    }
}
