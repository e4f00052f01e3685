package app.cache.pages.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import app.ui.clock.ClockWidget
import com.airbnb.lottie.LottieAnimationView
import com.wcpandroidvce.pkctsapple.R

class EmptyScreenBinding(root: View) : PlainBinding(root) {
    @JvmField
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottieView)

    @JvmField
    val ivSettings: ImageView = root.findViewById(R.id.ivSettings)

    @JvmField
    val tvMessage: TextView = root.findViewById(R.id.tvMessage)

    @JvmField
    val adContainer: ViewGroup = root.findViewById(R.id.adContainer)

    @JvmField
    val percentText: TextView = root.findViewById(R.id.percentText)

    @JvmField
    val progressAnimation: LottieAnimationView = root.findViewById(R.id.progressAnimation)

    var viewModel: ClockWidget? = null

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun bind(view: View): EmptyScreenBinding = EmptyScreenBinding(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): EmptyScreenBinding =
            EmptyScreenBinding(inflateRoot(inflater, R.layout.ec__layout_empty_screen, parent, attach))
    }
}
