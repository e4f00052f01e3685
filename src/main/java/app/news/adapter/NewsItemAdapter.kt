/*
 * Fills one news_item_news row per record with the record's label, date and source texts. Each
 * holder lazily builds one ViewBundle keyed by the adapter's sourceId. After the texts are set,
 * the holder passes that bundle to the record's viewBundle callback when the record has one.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.news.client.main.databinding.FormBody
import app.pages.model.PageRecord
import app.pages.model.ViewBundle
import app.mvvm.binding.BindingAdapter
import kotlin.lazy

internal class NewsItemAdapter(private val sourceId: String) : BindingAdapter<PageRecord>() {

    inner class ViewHolder(itemView: View) : BindingViewHolder<PageRecord, FormBody>(itemView) {
        // Built once per holder and handed to the record's callback on every bind.
        private val dataLazy = lazy {
            // The anchor is read when the bundle is first built, so later binds on this holder
            // reuse that same view.
            ViewBundle(
                key = sourceId,
                anchor = itemView.rootView,
                visibleViews = (this.binding as FormBody).let {
                    arrayListOf(it.labelText, it.dateText, it.sourceText)
                },
                hiddenViews = arrayListOf()
            )
        }

        override fun bindData(data: PageRecord) {
            data.run {
                (binding as FormBody).labelText.text = label
                (binding as FormBody).dateText.text = date
                (binding as FormBody).sourceText.text = source
                // With no callback the lazy value is never read, so a holder builds its bundle
                // only once a bound record has a callback.
                viewBundle?.accept(dataLazy.value)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup):
            RecyclerView.ViewHolder = ViewHolder(inflater.inflate(R.layout
                .news_item_news, parent, false))
}
