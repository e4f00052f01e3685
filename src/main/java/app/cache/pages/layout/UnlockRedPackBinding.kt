package app.cache.pages.layout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class UnlockRedPackBinding(root: View) : PlainBinding(root) {
    @JvmField
    val firstAdContainer: ViewGroup = root.findViewById(R.id.firstAdContainer)

    @JvmField
    val secondAdContainer: ViewGroup = root.findViewById(R.id.secondAdContainer)

    @JvmField
    val closeImage: ImageView = root.findViewById(R.id.closeImage)

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): UnlockRedPackBinding =
            UnlockRedPackBinding(inflateRoot(inflater, R.layout.ul__layout_unlock_red_pack_plus, parent, attach))
    }
}
