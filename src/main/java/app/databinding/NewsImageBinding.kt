package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/news_item_news_image3 (a news item with three pictures). */
class NewsImageBinding(root: View) : PlainBinding(root) {
    @JvmField val title: TextView = root.findViewById(R.id.title)
    @JvmField val source: TextView = root.findViewById(R.id.source)
    @JvmField val tags: View = root.findViewById(R.id.tags)
    @JvmField val image1: ImageView = root.findViewById(R.id.image1)
    @JvmField val image2: ImageView = root.findViewById(R.id.image2)
    @JvmField val image3: ImageView = root.findViewById(R.id.image3)
}
