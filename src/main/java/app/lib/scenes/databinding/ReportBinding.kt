package app.lib.scenes.databinding

import android.view.View
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_fragment_landing_content_report. */
class ReportBinding(root: View) : PlainBinding(root) {
    val reportText: TextView = root.findViewById(R.id.report_text)
}
