package app.scenes.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_fragment_landing_header_report. */
class ReportBinding(root: View) : PlainBinding(root) {
    val titleView: TextView = root.findViewById(R.id.title_view)
    val timeView: TextView = root.findViewById(R.id.time_view)
    val sizeView: TextView = root.findViewById(R.id.size_view)
    val totalView: TextView = root.findViewById(R.id.total_view)
    val firstView: TextView = root.findViewById(R.id.first_view)
    val secondView: TextView = root.findViewById(R.id.second_view)
    val thirdView: TextView = root.findViewById(R.id.third_view)
    val speedView: TextView = root.findViewById(R.id.speed_view)
    val containerView: LinearLayout = root.findViewById(R.id.container_view)
    val actionView: TextView = root.findViewById(R.id.action_view)
    val overlayContainer: FrameLayout = root.findViewById(R.id.overlay_container)
}
