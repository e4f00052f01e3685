package app.ui.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class RecycledConfirmBinding(root: View) : PlainBinding(root) {
    @JvmField
    val headerLayout: View = root.findViewById(R.id.headerLayout)

    @JvmField
    val footerLayout: View = root.findViewById(R.id.footerLayout)

    @JvmField
    val closeButton: View = root.findViewById(R.id.closeButton)

    @JvmField
    val confirmButton: View = root.findViewById(R.id.confirmButton)

    @JvmField
    val cancelButton: View = root.findViewById(R.id.cancelButton)

    @JvmField
    val countText: TextView = root.findViewById(R.id.countText)

    @JvmField
    val warningText: TextView = root.findViewById(R.id.warningText)

    @JvmField
    val detailText: TextView = root.findViewById(R.id.detailText)

    @JvmField
    val summaryText: TextView = root.findViewById(R.id.summaryText)

    @JvmField
    val adContainer: ViewGroup = root.findViewById(R.id.adContainer)

    init {
        setRootTag(root)
    }
}
