package app.cache.pages.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class EsContentAdViewBinding(root: View) : PlainBinding(root) {
    @JvmField
    val mainImage: ImageView = root.findViewById(R.id.mainImage)

    @JvmField
    val descText: TextView = root.findViewById(R.id.descText)

    @JvmField
    val iconImage: ImageView = root.findViewById(R.id.iconImage)

    @JvmField
    val mediaContainer: ViewGroup = root.findViewById(R.id.mediaContainer)

    @JvmField
    val titleText: TextView = root.findViewById(R.id.titleText)

    @JvmField
    val headlineText: TextView = root.findViewById(R.id.headlineText)

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): EsContentAdViewBinding =
            EsContentAdViewBinding(inflateRoot(inflater, R.layout.es_content_ad_view, parent, attach))
    }
}
