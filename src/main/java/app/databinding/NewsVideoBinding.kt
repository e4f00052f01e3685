package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/news_item_news_video (a video news item: its cover picture). */
class NewsVideoBinding(root: View) : PlainBinding(root) {
    @JvmField val title: TextView = root.findViewById(R.id.title)
    @JvmField val source: TextView = root.findViewById(R.id.source)
    @JvmField val image: ImageView = root.findViewById(R.id.image1)
}
