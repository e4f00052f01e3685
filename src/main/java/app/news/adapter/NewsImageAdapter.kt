/*
 * Shows a page record as a news row with three images in a RecyclerView. onCreateViewHolder
 * inflates the row layout and wraps it in a holder, and bindData then fills the title and source
 * text and loads tag images from the record. After each bind, the holder passes the record's
 * optional viewBundle a ViewBundle built from the adapter's category, the row's root view, and the
 * title, source and tags views.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.NewsImageBinding
import app.image.view.ImageViewLoader
import app.mvvm.binding.BindingAdapter
import app.pages.model.PageRecord
import app.pages.model.ViewBundle

class NewsImageAdapter(private val category: String) : BindingAdapter<PageRecord>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.news_item_news_image3, parent, false)
        return NewsImageHolder(view)
    }

    inner class NewsImageHolder(view: View) : BindingViewHolder<PageRecord, NewsImageBinding>(view) {
        /**
         * Built on first use during the first bind, then reused for every later record bound to
         * this holder.
         */
        private val itemLazy = lazy {
            ViewBundle(
                category,
                view.rootView,
                arrayListOf(
                    binding.title,
                    binding.source,
                    binding.tags
                ),
                arrayListOf()
            )
        }

        override fun bindData(data: PageRecord) {
            val pageRecord = data as PageRecord
            binding.title.text = pageRecord.label
            binding.source.text = pageRecord.source
            val tags = pageRecord.tags
            // A null or empty tag list hides the tags view and loads no images; otherwise the
            // first three tags go to image1, image2 and image3 in that order.
            if (tags.isNullOrEmpty()) {
                binding.tags.visibility = View.GONE
            } else {
                binding.tags.visibility = View.VISIBLE
                ImageViewLoader.instance.loadSized(
                    binding.image1,
                    tags[0],
                )
                ImageViewLoader.instance.loadSized(
                    binding.image2,
                    tags[1],
                )
                ImageViewLoader.instance.loadSized(
                    binding.image3,
                    tags[2],
                )
            }
            pageRecord.viewBundle?.accept(itemLazy.value)
        }
    }

}
