/*
 * Provides the views for an ad card with a main image, headline, description, click target and
 * media container, all taken from one inflated layout binding. createRootView must run first,
 * because it inflates the layout and stores the binding. Every other getter reads from that stored
 * binding, so any getter called earlier returns null.
 */
package app.news.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.model.AdItemInfo
import app.ui.card.adapter.BaseCardFactory
import app.databinding.NewsAdMediaSimpleBinding as ExtraHeaders

class NewsAdImageTextHolder : BaseCardFactory() {

    @JvmField
    var binding: ExtraHeaders? = null

    override fun createRootView(context: Context, parent: ViewGroup, adItemInfo: AdItemInfo): View {
        val inflated = ExtraHeaders.inflate(LayoutInflater.from(context),parent, false)
        // Each call replaces the stored binding, so the getters always refer to the most recently
        // inflated card.
        binding = inflated
        return inflated.root
    }

    override fun createMainImage(): ImageView? {
        return binding?.mainImage
    }

    override fun createHeadlineView(): TextView? {
        return binding?.titleText
    }

    override fun createDescriptionView(): TextView? {
        return binding?.descText
    }

    override fun createClickTarget(): View?{
        return binding?.clickView
    }

    override fun createMediaContainer(): ViewGroup? {
        return binding?.mediaContainer
    }
}
