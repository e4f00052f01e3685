package app.news.client.main.databinding

import android.view.View
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/news_item_news (a news item of text only). */
class FormBody(root: View) : PlainBinding(root) {
    @JvmField val labelText: TextView = root.findViewById(R.id.label_text)
    @JvmField val dateText: TextView = root.findViewById(R.id.date_text)
    @JvmField val sourceText: TextView = root.findViewById(R.id.source_text)
}
