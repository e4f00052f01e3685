/*
 * Shows a page record as a news row with one image in a RecyclerView. The holder sets the title
 * and source text, loads the record's first tag into the image view, and passes the record's
 * optional viewBundle a lazily built ViewBundle of the title, image and source views.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.NewsVideoBinding
import app.image.view.ImageViewLoader
import app.mvvm.binding.BindingAdapter
import app.pages.model.PageRecord
import app.pages.model.ViewBundle

class NewsVideoAdapter(private val category: String) : BindingAdapter<PageRecord>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.news_item_news_video, parent, false)
        return NewsVideoHolder(view)
    }

    inner class NewsVideoHolder(view: View) : BindingViewHolder<PageRecord, NewsVideoBinding>(view) {
        /**
         * Created once per holder on its first bind and reused when the holder is rebound to
         * another record.
         */
        private val itemLazy = lazy {
            ViewBundle(
                category,
                view.rootView,
                arrayListOf(
                    binding.title,
                    binding.image,
                    binding.source
                ),
                arrayListOf()
            )
        }
        
        override fun bindData(data: PageRecord) {
            val pageRecord = data as PageRecord
            binding.title.text = pageRecord.label
            binding.source.text = pageRecord.source
            // The loader is called on every bind, with an empty string when the record has no
            // tags.
            ImageViewLoader.instance.loadSized(
                binding.image, 
                if (!pageRecord.tags.isNullOrEmpty()) pageRecord.tags!![0] else ""
            )
            pageRecord.viewBundle?.accept(itemLazy.value)
        }
    }

}
