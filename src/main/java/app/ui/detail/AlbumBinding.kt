package app.ui.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class AlbumBinding(root: View) : PlainBinding(root) {
    @JvmField
    val cancelBtn: View = root.findViewById(R.id.cancelBtn)

    @JvmField
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AlbumBinding =
            AlbumBinding(inflateRoot(inflater, R.layout.cleanupx_dialog_album, parent, attach))
    }
}
