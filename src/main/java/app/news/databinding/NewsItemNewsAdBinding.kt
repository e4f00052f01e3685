package app.news.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/news_item_news_ad (an ad among the news items). */
class NewsItemNewsAdBinding(root: View) : PlainBinding(root) {
    @JvmField val labelText: TextView = root.findViewById(R.id.label_text)
    @JvmField val coverImage: ImageView = root.findViewById(R.id.image1)
    @JvmField val dividerView: View = root.findViewById(R.id.divider)
    @JvmField val authorText: TextView = root.findViewById(R.id.source)
    @JvmField val secondaryText: TextView = root.findViewById(R.id.date_text)
    @JvmField val iconImage: ImageView = root.findViewById(R.id.image2)
    @JvmField val actionButton: Button = root.findViewById(R.id.action_button)
    @JvmField val selectView: View = root.findViewById(R.id.select_view)
}
