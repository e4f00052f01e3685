package app.scenes.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.binding.PlainBinding
import com.airbnb.lottie.LottieAnimationView
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_fragment_network_test. */
class FragmentNetworkTestBinding(root: View) : PlainBinding(root) {
    @JvmField
    val titleLayout = TitleLayout(root)

    @JvmField
    val tipLayout = TipLayout(root)

    @JvmField
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottie_view)

    @JvmField
    val tvNetworkName: TextView = root.findViewById(R.id.tv_network_name)

    @JvmField
    val tvSpeed: TextView = root.findViewById(R.id.tv_speed)

    @JvmField
    val tvStatus: TextView = root.findViewById(R.id.tv_status)

    @JvmField
    val taskContainer: View = root.findViewById(R.id.task_container)

    class TitleLayout(root: View) {
        @JvmField
        val titleBar: View = root.findViewById(R.id.title_bar)

        @JvmField
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    class TipLayout(root: View) {
        @JvmField
        val tvTip: TextView = root.findViewById(R.id.tv_tip)
    }

    init {
        setRootTag(root)
    }
}
