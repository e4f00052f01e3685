package app.clean.res.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.binding.PlainBinding
import com.airbnb.lottie.LottieAnimationView
import com.wcpandroidvce.pkctsapple.R

/** The messenger clean's header: toolbar, scan animation and tip, and the result's icon, size and subtitle. */
class CleanHeaderBinding(root: View) : PlainBinding(root) {
    val toolbarLayout = ToolbarLayout(root)
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottieView)
    val tipText: TextView = root.findViewById(R.id.tipText)
    val contentLayout: View = root.findViewById(R.id.contentLayout)
    val iconBackground: View = root.findViewById(R.id.iconBackground)
    val animationView: LottieAnimationView = root.findViewById(R.id.animationView)
    val summaryText: TextView = root.findViewById(R.id.summaryText)
    val subtitle: TextView = root.findViewById(R.id.subtitle)

    class ToolbarLayout(root: View) {
        val toolbarRoot: View = root.findViewById(R.id.toolbar_root)
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    init {
        setRootTag(root)
    }
}
