/*
 * Builds an ad card from NewsAdMediaSimpleBinding, imported here as ToolbarBinding. createRootView
 * inflates and stores it, and the create methods return its click view, image, title and media
 * container. createDescriptionView is not overridden here.
 */
package app.news.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.databinding.NewsAdMediaSimpleBinding as ToolbarBinding
import app.ui.card.adapter.BaseCardFactory
import app.ad.model.AdItemInfo

class NewsAdVideoHolder : BaseCardFactory() {

    /**
     * Null until createRootView runs, so every getter returns null before then.
     */
    private var binding: ToolbarBinding? = null

    override fun createClickTarget(): View? = binding?.clickView

    override fun createMainImage(): ImageView? = binding?.mainImage

    override fun createHeadlineView(): TextView? = binding?.titleText

    override fun createMediaContainer(): ViewGroup? = binding?.mediaContainer

    override fun createRootView(context: Context, parent: ViewGroup, data: AdItemInfo): View {
        val binding = ToolbarBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        this.binding = binding
        return binding.root
    }
}
