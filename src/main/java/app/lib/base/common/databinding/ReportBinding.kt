package app.lib.base.common.databinding

import android.view.View
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/libcommon_view_user_wallet (the header's gold balance). */
class ReportBinding(root: View) : PlainBinding(root) {
    val container: View = root.findViewById(R.id.container)
    val goldText: TextView = root.findViewById(R.id.gold_text)
}
