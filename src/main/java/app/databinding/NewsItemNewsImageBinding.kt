package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/news_item_news_image (a news item with one picture). */
class NewsItemNewsImageBinding(root: View) : PlainBinding(root) {
    @JvmField val titleView: TextView = root.findViewById(R.id.title)
    @JvmField val sourceView: TextView = root.findViewById(R.id.source)
    @JvmField val imageView: ImageView = root.findViewById(R.id.image1)
}
