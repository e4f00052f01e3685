/*
 * Shows PageRecord items as ad rows inflated from one layout. Each view holder registers a click
 * listener on its selectView once, when it is created. On every bind it either hides all of its
 * views or shows them and fills them from the record. A filled row also passes a ViewBundle of its
 * views to the record's viewBundle callback.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.codec.StringCodec
import app.image.view.ImageViewLoader
import app.mvvm.binding.BindingAdapter
import app.news.databinding.NewsItemNewsAdBinding
import app.pages.model.PageRecord
import app.pages.model.ViewBundle
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * placementId is given to the ViewBundle that each view holder builds.
 */
class NewsAdAdapter(val placementId: String) : BindingAdapter<PageRecord>() {
    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches the holder's view
     * itself.
     */
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.news_item_news_ad, parent, false)
        return NewsAdViewHolder(view)
    }

    /**
     * The class is inner so that the lazy bundle can read the adapter's placementId.
     */
    inner class NewsAdViewHolder(view: View) : BindingViewHolder<PageRecord, NewsItemNewsAdBinding>(view) {
        /**
         * The listener is set in init, so it is registered once per holder and not again on each
         * rebind.
         */
        init {
            (binding as NewsItemNewsAdBinding).selectView.setOnClickListener(ItemSelectClickListener(this, this@NewsAdAdapter))
        }

        // Built on first bind and handed to the record's callback.
        val adViews: Lazy<ViewBundle> = lazy {
            // Built at most once per holder and reused on every later bind: placementId, the root
            // view, a list of five views (label, cover, author, icon, action) and a separate list
            // holding only secondaryText.
            ViewBundle(
                placementId,
                view.rootView,
                arrayListOf(
                    (binding as NewsItemNewsAdBinding).labelText,
                    (binding as NewsItemNewsAdBinding).coverImage,
                    (binding as NewsItemNewsAdBinding).authorText,
                    (binding as NewsItemNewsAdBinding).iconImage,
                    (binding as NewsItemNewsAdBinding).actionButton
                ),
                arrayListOf((binding as NewsItemNewsAdBinding).secondaryText),
            )
        }

        override fun bindData(data: PageRecord) {
            data as PageRecord
            // When visible is true, all eight views, including the divider and selectView, become
            // GONE and nothing else is bound. No images load and the callback is not called.
            if (data.visible) {
                (binding as NewsItemNewsAdBinding).labelText.visibility = View.GONE
                (binding as NewsItemNewsAdBinding).coverImage.visibility = View.GONE
                (binding as NewsItemNewsAdBinding).dividerView.visibility = View.GONE
                (binding as NewsItemNewsAdBinding).authorText.visibility = View.GONE
                (binding as NewsItemNewsAdBinding).secondaryText.visibility = View.GONE
                (binding as NewsItemNewsAdBinding).iconImage.visibility = View.GONE
                (binding as NewsItemNewsAdBinding).actionButton.visibility = View.GONE
                (binding as NewsItemNewsAdBinding).selectView.visibility = View.GONE
            } else {
                (binding as NewsItemNewsAdBinding).labelText.visibility = View.VISIBLE
                (binding as NewsItemNewsAdBinding).coverImage.visibility = View.VISIBLE
                (binding as NewsItemNewsAdBinding).dividerView.visibility = View.VISIBLE
                (binding as NewsItemNewsAdBinding).authorText.visibility = View.VISIBLE
                (binding as NewsItemNewsAdBinding).secondaryText.visibility = View.VISIBLE
                (binding as NewsItemNewsAdBinding).iconImage.visibility = View.VISIBLE
                (binding as NewsItemNewsAdBinding).actionButton.visibility = View.VISIBLE
                (binding as NewsItemNewsAdBinding).selectView.visibility = View.VISIBLE
                // Visibility is set on both branches because recycled holders keep the state of
                // their previous record. A null or empty label hides labelText.
                if (data.label.isNullOrEmpty()) {
                    (binding as NewsItemNewsAdBinding).labelText.visibility = View.GONE
                } else {
                    (binding as NewsItemNewsAdBinding).labelText.visibility = View.VISIBLE
                    (binding as NewsItemNewsAdBinding).labelText.text = data.label
                }
                val inst = ImageViewLoader.instance
                // Only the first tag is used as the cover source. An empty string is passed when
                // tags is null or empty.
                inst.loadSized(
                    (binding as NewsItemNewsAdBinding).coverImage,
                    if (data.tags.isNullOrEmpty()) "" else data.tags!![0]
                )
                (binding as NewsItemNewsAdBinding).authorText.text = if (data.author != null) data.author else StringCodec.decode(byteArrayOf(), 130)
                (binding as NewsItemNewsAdBinding).actionButton.text = if (data.expanded) StringCodec.decode(byteArrayOf(), 141) else StringDecoder.decode(byteArrayOf(), 243)
                // A null url loads an empty string into the icon.
                ImageViewLoader.instance.loadSized((binding as NewsItemNewsAdBinding).iconImage, data.url ?: "")
                // The callback runs only when viewBundle is non-null. It gets the same bundle
                // instance on every rebind of this holder.
                data.viewBundle?.accept(adViews.value)
            }
        }
    }
}
