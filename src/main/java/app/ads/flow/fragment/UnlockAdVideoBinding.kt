package app.ads.flow.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of the unlock ad video page (unlock_ad_video): the ad's container in its content area, and a close button. */
class UnlockAdVideoBinding(root: View) : PlainBinding(root) {
    val contentLayout: FrameLayout = root.findViewById(R.id.contentLayout)
    val container: FrameLayout = root.findViewById(R.id.container)
    val closeButton: ImageView = root.findViewById(R.id.closeButton)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            UnlockAdVideoBinding(inflateRoot(inflater, R.layout.unlock_ad_video, parent, attach))
    }
}
