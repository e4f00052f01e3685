package app.scenes.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.airbnb.lottie.LottieAnimationView
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_fragment_network_check. */
class NetworkCheckBinding(root: View) : PlainBinding(root) {
    @JvmField
    val titleBar = TitleBar(root)

    @JvmField
    val toolbarBinding = ToolbarBinding(root)

    @JvmField
    val headerBinding = HeaderBinding(root)

    @JvmField
    val animationView: LottieAnimationView = root.findViewById(R.id.animation_view)

    @JvmField
    val infoText: TextView = root.findViewById(R.id.tv_info)

    @JvmField
    val countText: TextView = root.findViewById(R.id.tv_count)

    @JvmField
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    class TitleBar(root: View) {
        @JvmField
        val title: TextView = root.findViewById(R.id.tv_title)
    }

    class ToolbarBinding(view: View) {
        @JvmField
        val root: View = view.findViewById(R.id.toolbar_layout)

        @JvmField
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
    }

    class HeaderBinding(view: View) {
        @JvmField
        val root: View = view.findViewById(R.id.header_layout)

        @JvmField
        val statusText: TextView = view.findViewById(R.id.tv_status_text)
    }

    init {
        setRootTag(root)
    }
}
