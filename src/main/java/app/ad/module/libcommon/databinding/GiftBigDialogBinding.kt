package app.ad.module.libcommon.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/libcommon_fragment_gift_big_dialog. */
class GiftBigDialogBinding(root: View) : PlainBinding(root) {
    val animationContainer: ViewGroup = root.findViewById(R.id.animation_container)
    val confirmButton: View = root.findViewById(R.id.confirm_button)
    val closeButton: View = root.findViewById(R.id.close_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): GiftBigDialogBinding {
            return GiftBigDialogBinding(inflateRoot(inflater, R.layout.libcommon_fragment_gift_big_dialog, parent, attach))
        }
    }
}
