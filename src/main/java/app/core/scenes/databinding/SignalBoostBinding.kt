package app.core.scenes.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.binding.PlainBinding
import com.airbnb.lottie.LottieAnimationView
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_fragment_signal_boost. */
class SignalBoostBinding(root: View) : PlainBinding(root) {
    @JvmField
    val toolbarLayout = ToolbarLayout(root)

    @JvmField
    val tipLayout = TipLayout(root)

    @JvmField
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottie_view)

    @JvmField
    val progressText: TextView = root.findViewById(R.id.progress_text)

    class ToolbarLayout(root: View) {
        @JvmField
        val toolbarContainer: View = root.findViewById(R.id.toolbar_container)

        @JvmField
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    class TipLayout(root: View) {
        @JvmField
        val tipText: TextView = root.findViewById(R.id.tip_text)
    }

    init {
        setRootTag(root)
    }
}
