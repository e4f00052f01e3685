/*
 * Builds an ad card from NewsAdMediaSimpleBinding. createRootView inflates it without attaching it
 * to the parent and stores the binding. The create methods return its click view, image, title,
 * description and media container.
 */
package app.news.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.databinding.NewsAdMediaSimpleBinding
import app.ui.card.adapter.BaseCardFactory
import app.ad.model.AdItemInfo

class NewsAdSimpleHolder : BaseCardFactory() {

    private var binding: NewsAdMediaSimpleBinding? = null

    override fun createClickTarget(): View? = binding?.clickView

    override fun createMainImage(): ImageView? = binding?.mainImage

    override fun createHeadlineView(): TextView? = binding?.titleText

    override fun createDescriptionView(): TextView? = binding?.descText

    override fun createMediaContainer(): ViewGroup? = binding?.mediaContainer

    override fun createRootView(context: Context, parent: ViewGroup, data: AdItemInfo)
            : View {
        val binding = NewsAdMediaSimpleBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        // The getters read this field, so they return null before the first call here and, after
        // several calls, return only the last inflated card's views.
        this.binding = binding
        return binding.root
    }
}
