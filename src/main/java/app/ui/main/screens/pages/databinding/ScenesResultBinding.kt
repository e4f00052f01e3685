package app.ui.main.screens.pages.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.PlainBinding
import com.airbnb.lottie.LottieAnimationView
import com.wcpandroidvce.pkctsapple.R

class ScenesResultBinding(root: View) : PlainBinding(root) {
    @JvmField
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottieView)

    @JvmField
    val labelText: TextView = root.findViewById(R.id.labelText)

    @JvmField
    val hintText: TextView = root.findViewById(R.id.hintText)

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ScenesResultBinding =
            ScenesResultBinding(inflateRoot(inflater, R.layout.nf_fragment_scenes_result, parent, attach))
    }
}
