package app.news.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.model.AdItemInfo
import app.ui.card.adapter.BaseCardFactory
import app.main.feature.news.databinding.ExtraHeaders

class NewsAdImageTextHolder : BaseCardFactory() {

    @JvmField
    var binding: ExtraHeaders? = null

    override fun createRootView(context: Context, parent: ViewGroup, adItemInfo: AdItemInfo): View {
        val inflated = ExtraHeaders.inflate(LayoutInflater.from(context),parent, false)
        binding = inflated
        return inflated.root
    }

    override fun createMainImage(): ImageView? {
        return binding?.mainImage
    }

    override fun createHeadlineView(): TextView? {
        return binding?.headlineView
    }

    override fun createDescriptionView(): TextView? {
        return binding?.descriptionView
    }

    override fun createClickTarget(): View?{
        return binding?.clickTarget
    }

    override fun createMediaContainer(): ViewGroup? {
        return binding?.mediaContainer
    }
}
