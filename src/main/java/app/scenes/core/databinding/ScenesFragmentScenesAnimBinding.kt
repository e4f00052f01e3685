package app.scenes.core.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.binding.PlainBinding
import com.airbnb.lottie.LottieAnimationView
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_fragment_scenes_anim. */
class ScenesFragmentScenesAnimBinding(root: View) : PlainBinding(root) {
    val toolbarLayout = ToolbarLayout(root)
    val descriptionLayout = DescriptionLayout(root)
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottie_view)
    val contentText: TextView = root.findViewById(R.id.content_text)
    val fragmentContainer: View = root.findViewById(R.id.fragment_container)

    class ToolbarLayout(root: View) {
        val toolbarBackground: View = root.findViewById(R.id.toolbar_background)
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    class DescriptionLayout(root: View) {
        val descriptionText: TextView = root.findViewById(R.id.description_text)
    }
}
