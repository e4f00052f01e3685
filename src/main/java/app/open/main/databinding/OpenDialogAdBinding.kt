package app.open.main.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/open_dialog_ad. */
class OpenDialogAdBinding(root: View) : PlainBinding(root) {
    val loadingView: View = root.findViewById(R.id.loading_view)
    val progressView: View = root.findViewById(R.id.progress_view)
    val actionView: View = root.findViewById(R.id.action_view)
    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): OpenDialogAdBinding {
            return OpenDialogAdBinding(inflateRoot(inflater, R.layout.open_dialog_ad, parent, attach))
        }
    }
}
