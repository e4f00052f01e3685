package app.common.library.core.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.binding.PlainBinding
import com.mc.cpyr.lib_common.widgets.CashProgressLayout
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/libcommon_layout_cash_progress (the withdraw progress bar and its coin). */
class CashProgressBinding(root: View) : PlainBinding(root) {
    val firstProgressBar: ProgressBar = root.findViewById(R.id.first_progress_bar)
    val secondProgressBar: ProgressBar = root.findViewById(R.id.second_progress_bar)
    val tvCoin: TextView = root.findViewById(R.id.tv_coin)
    private var progressLayout: CashProgressLayout? = null

    fun setProgressLayout(layout: CashProgressLayout) {
        progressLayout = layout
    }
}
