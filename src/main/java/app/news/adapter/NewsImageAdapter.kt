package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.NewsImageBinding
import app.image.view.ImageViewLoader
import app.mvvm.binding.BindingAdapter
import app.mvvm.binding.BindingViewHolder
import app.pages.model.PageRecord
import app.pages.model.ViewBundle

class NewsImageAdapter(private val category: String) : BindingAdapter<PageRecord>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.news_item_news_image3, parent, false)
        return NewsImageHolder(view)
    }

    inner class NewsImageHolder(view: View) : BindingViewHolder(view) {
        private val itemLazy = lazy {
            ViewBundle(
                category,
                view.rootView,
                arrayListOf(
                    binding<NewsImageBinding>().title,
                    binding<NewsImageBinding>().source,
                    binding<NewsImageBinding>().tags
                ),
                arrayListOf()
            )
        }

        override fun bindData(data: Any) {
            val pageRecord = data as PageRecord
            binding<NewsImageBinding>().title.text = pageRecord.label
            binding<NewsImageBinding>().source.text = pageRecord.source
            val tags = pageRecord.tags
            if (tags.isNullOrEmpty()) {
                binding<NewsImageBinding>().tags.visibility = View.GONE
            } else {
                binding<NewsImageBinding>().tags.visibility = View.VISIBLE
                ImageViewLoader.getInstance().loadWithDefaults(
                    binding<NewsImageBinding>().image1,
                    tags[0],
                )
                ImageViewLoader.getInstance().loadWithDefaults(
                    binding<NewsImageBinding>().image2,
                    tags[1],
                )
                ImageViewLoader.getInstance().loadWithDefaults(
                    binding<NewsImageBinding>().image3,
                    tags[2],
                )
            }
            pageRecord.viewBundle?.accept(itemLazy.value)
        }
    }

}
