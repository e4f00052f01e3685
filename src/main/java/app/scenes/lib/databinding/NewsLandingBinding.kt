package app.scenes.lib.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_fragment_landing_news. */
class NewsLandingBinding(root: View) : PlainBinding(root) {
    val titleBar = TitleBar(root)
    val styleContainer: FrameLayout = root.findViewById(R.id.style_container)
    val landingContainer: FrameLayout = root.findViewById(R.id.landing_container)

    class TitleBar(root: View) {
        val titleLayout: View = root.findViewById(R.id.title_layout)
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }
}
