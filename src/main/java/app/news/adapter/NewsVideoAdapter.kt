package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.NewsVideoBinding
import app.image.view.ImageViewLoader
import app.mvvm.binding.BindingAdapter
import app.mvvm.binding.BindingViewHolder
import app.pages.model.PageRecord
import app.pages.model.ViewBundle

class NewsVideoAdapter(private val category: String) : BindingAdapter<PageRecord>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.news_item_news_video, parent, false)
        return NewsVideoHolder(view)
    }

    inner class NewsVideoHolder(view: View) : BindingViewHolder(view) {
        private val itemLazy = lazy {
            ViewBundle(
                category,
                view.rootView,
                arrayListOf(
                    binding<NewsVideoBinding>().title,
                    binding<NewsVideoBinding>().image,
                    binding<NewsVideoBinding>().source
                ),
                arrayListOf()
            )
        }
        
        override fun bindData(data: Any) {
            val pageRecord = data as PageRecord
            binding<NewsVideoBinding>().title.text = pageRecord.label
            binding<NewsVideoBinding>().source.text = pageRecord.source
            ImageViewLoader.getInstance().loadWithDefaults(
                binding<NewsVideoBinding>().image, 
                if (!pageRecord.tags.isNullOrEmpty()) pageRecord.tags!![0] else ""
            )
            pageRecord.viewBundle?.accept(itemLazy.value)
        }
    }

}
