package app.ad.api.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/api_activity_ad. */
class ApiActivityAdBinding(root: View) : PlainBinding(root) {
    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)
    val overlayView: View = root.findViewById(R.id.overlay_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ApiActivityAdBinding {
            return ApiActivityAdBinding(inflateRoot(inflater, R.layout.api_activity_ad, parent, attach))
        }
    }
}
