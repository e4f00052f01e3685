package app.scenes.landing.databinding

import android.view.View
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_fragment_landing_header_default. */
class ScenesFragmentLandingHeaderDefaultBinding(root: View) : PlainBinding(root) {
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val tvContent: TextView = root.findViewById(R.id.tv_content)
}
