package app.news.client.main.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/news_ad_pic (a picture ad card in the news lists). */
class NewsAdPicBinding(root: View) : PlainBinding(root) {
    @JvmField val clickView: View = root.findViewById(R.id.click_view)
    @JvmField val mainImage: ImageView = root.findViewById(R.id.main_image)
    @JvmField val titleText: TextView = root.findViewById(R.id.title_text)
    @JvmField val descText: TextView = root.findViewById(R.id.desc_text)
    @JvmField val mediaContainer: FrameLayout = root.findViewById(R.id.media_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            NewsAdPicBinding(inflateRoot(inflater, R.layout.news_ad_pic, parent, attach))
    }
}
