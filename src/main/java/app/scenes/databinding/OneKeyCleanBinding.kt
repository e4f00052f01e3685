package app.scenes.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.PlainBinding
import com.airbnb.lottie.LottieAnimationView
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_fragment_landing_content_one_key_clean. */
class OneKeyCleanBinding(root: View) : PlainBinding(root) {
    val rootLayout: FrameLayout = root.findViewById(R.id.root_layout)
    val animationView: LottieAnimationView = root.findViewById(R.id.animation_view)
    val titleView: TextView = root.findViewById(R.id.title_view)
    val subtitleView: TextView = root.findViewById(R.id.subtitle_view)
    val contentText: TextView = root.findViewById(R.id.content_text)
    val actionButton: TextView = root.findViewById(R.id.action_button)
}
