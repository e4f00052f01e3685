package app.cleaner.scenes.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.binding.PlainBinding
import com.airbnb.lottie.LottieAnimationView
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_fragment_junk. */
class EncodedFormBody(root: View) : PlainBinding(root) {
    val toolbarLayout = ToolbarLayout(root)
    val descLayout = DescLayout(root)
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottie_view)
    val tvSize: TextView = root.findViewById(R.id.tv_size)
    val tvUnit: TextView = root.findViewById(R.id.tv_unit)
    val tvSizeLabel: TextView = root.findViewById(R.id.tv_size_label)

    class ToolbarLayout(root: View) {
        val toolbarBg: View = root.findViewById(R.id.toolbar_bg)
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    class DescLayout(root: View) {
        val tvDesc: TextView = root.findViewById(R.id.tv_desc)
    }
}
