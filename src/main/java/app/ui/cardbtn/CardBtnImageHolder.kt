/*
 * Supplies BaseCardFactory with views from the CardBtnImage layout binding. createRootView
 * inflates the binding without attaching it to the parent, and each create accessor returns a view
 * from it, so createRootView must run first or the lateinit binding throws.
 */
package app.ui.cardbtn

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.model.AdItemInfo
import app.ui.card.adapter.BaseCardFactory
import app.ui.databinding.CardBtnImageBinding

class CardBtnImageHolder : BaseCardFactory() {

    private lateinit var binding: CardBtnImageBinding
    override fun createMainImage(): ImageView {
        return binding.mainImage
    }

    override fun createHeadlineView(): TextView {
        return binding.headlineView
    }

    override fun createDescriptionView(): TextView {
        return binding.descriptionView
    }

    override fun createMediaContainer(): ViewGroup {
        return binding.mediaContainer
    }

    override fun createRootView(
        context: Context,
        converView: ViewGroup,
        adItemInfo: AdItemInfo
    ): View {
        // Each call replaces the binding, so the accessors always return views from the most
        // recently inflated root.
        binding = CardBtnImageBinding.inflate(LayoutInflater.from(context), converView, false)
        return binding.root
    }
}
