package app.ui.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.PlainBinding
import com.airbnb.lottie.LottieAnimationView
import com.wcpandroidvce.pkctsapple.R

class IxlaLorBinding(root: View) : PlainBinding(root) {
    @JvmField
    val hintGroup: View = root.findViewById(R.id.hintGroup)

    @JvmField
    val detailGroup: View = root.findViewById(R.id.detailGroup)

    @JvmField
    val titleText: TextView = root.findViewById(R.id.titleText)

    @JvmField
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottieView)

    @JvmField
    val closeButton: View = root.findViewById(R.id.closeButton)

    @JvmField
    val skipButton: View = root.findViewById(R.id.skipButton)

    @JvmField
    val nextButton: View = root.findViewById(R.id.nextButton)

    @JvmField
    val messageText: TextView = root.findViewById(R.id.messageText)

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): IxlaLorBinding =
            IxlaLorBinding(inflateRoot(inflater, R.layout.cleanupx_dialog_album_guide, parent, attach))
    }
}
