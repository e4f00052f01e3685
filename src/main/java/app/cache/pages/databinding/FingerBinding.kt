package app.cache.pages.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class FingerBinding(root: View) : PlainBinding(root) {
    @JvmField
    val contentLayout: ViewGroup = root.findViewById(R.id.contentLayout)

    @JvmField
    val sceneImage: ImageView = root.findViewById(R.id.sceneImage)

    @JvmField
    val titleText: TextView = root.findViewById(R.id.titleText)

    @JvmField
    val subtitleText: TextView = root.findViewById(R.id.subtitleText)

    @JvmField
    val confirmButton: Button = root.findViewById(R.id.confirmButton)

    @JvmField
    val secondaryButton: Button = root.findViewById(R.id.secondaryButton)

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FingerBinding =
            FingerBinding(inflateRoot(inflater, R.layout.nf_fragment_scenes_preview, parent, attach))
    }
}
