/*
 * Binds image news records to an inflated layout. It shows the label and source as text and loads
 * the first tag as the image. An inner view holder reads the delegate's sectionId and packs the
 * three views into a bundle. That bundle is created lazily and handed to the record's own
 * viewBundle.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.R
import app.databinding.NewsItemNewsImageBinding
import app.image.view.ImageViewLoader
import app.mvvm.binding.BindingAdapter
import app.pages.model.PageRecord
import app.pages.model.ViewBundle


/**
 * 图片新闻条目，绑定标题、来源和首张图片
 */
class NewsImageDelegate(val sectionId: String) :
    BindingAdapter<PageRecord>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // The view is not attached to the parent here, because the RecyclerView adds it itself.
        val inflate = inflater.inflate(R.layout.news_item_news_image, group, false)

        return NewsImageViewHolder(inflate)
    }

    inner class NewsImageViewHolder(view: View) : BindingViewHolder<PageRecord, NewsItemNewsImageBinding>(view) {

        /**
         * Built only on the first bind whose record has a viewBundle, because the safe call skips
         * evaluating its argument. It is then reused across every later bind of this holder.
         */
        val imageViewsLazy: Lazy<ViewBundle> = lazy {
            ViewBundle(sectionId,
                view.rootView,
                arrayListOf(
                    (binding as NewsItemNewsImageBinding).titleView,
                    (binding as NewsItemNewsImageBinding).sourceView,
                    (binding as NewsItemNewsImageBinding).imageView,
                ),
                arrayListOf(),
            )
        }

        override fun bindData(data: PageRecord) {
            data as PageRecord
            (binding as NewsItemNewsImageBinding).titleView.text = data.label
            (binding as NewsItemNewsImageBinding).sourceView.text = data.source

            // With tags null or empty, an empty string goes to the loader. With tags ["a", "b"],
            // "a" is loaded.
            val tag = data.tags?.takeIf { it.isNotEmpty() }?.get(0) ?: ""

            val imageLoader = ImageViewLoader.instance
            imageLoader.loadSized((binding as NewsItemNewsImageBinding).imageView, tag)

            // The same bundle instance goes to every record this holder binds.
            data.viewBundle?.accept(imageViewsLazy.value)
        }
    }
}
