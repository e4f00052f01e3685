package app.scenes.lib.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.binding.PlainBinding
import com.airbnb.lottie.LottieAnimationView
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_fragment_security_check. */
class ScenesFragmentSecurityCheckBinding(root: View) : PlainBinding(root) {
    val toolbarLayout = ToolbarLayout(root)
    val headerLayout = HeaderLayout(root)
    val statusLayout = StatusLayout(root)
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottie_view)
    val rateTv: TextView = root.findViewById(R.id.rate_tv)
    val countTv: TextView = root.findViewById(R.id.count_tv)

    class ToolbarLayout(root: View) {
        val toolbarRoot: View = root.findViewById(R.id.toolbar_root)
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    class HeaderLayout(root: View) {
        val descTv: TextView = root.findViewById(R.id.desc_tv)
    }

    class StatusLayout(root: View) {
        val statusText: TextView = root.findViewById(R.id.status_text)
        val statusIndicator: View = root.findViewById(R.id.status_indicator)
    }
}
