package app.ad.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/gift_dialog. */
class GiftDialogBinding(root: View) : PlainBinding(root) {
    val closeView: View = root.findViewById(R.id.close_view)
    val confirmView: View = root.findViewById(R.id.confirm_view)
    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): GiftDialogBinding {
            return GiftDialogBinding(inflateRoot(inflater, R.layout.gift_dialog, parent, attach))
        }
    }
}
