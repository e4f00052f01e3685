/*
 * Supplies the ad card views to BaseCardFactory from a single inflated EsContentAdViewBinding.
 * createRootView inflates the layout and keeps its binding, and each other override returns one
 * child view of that binding.
 */
package app.ui.emptyscreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.model.AdItemInfo
import app.cache.pages.databinding.EsContentAdViewBinding
import app.ui.card.adapter.BaseCardFactory

class PopupViewHolder : BaseCardFactory() {
    /**
     * Only createRootView sets this, so each view accessor throws
     * UninitializedPropertyAccessException if it is called first.
     */
    lateinit var binding: EsContentAdViewBinding
    override fun createMainImage(): ImageView = binding.mainImage

    override fun createDescriptionView(): TextView = binding.descText

    override fun createIconView(): ImageView = binding.iconImage

    override fun createMediaContainer(): ViewGroup = binding.mediaContainer

    override fun createTitleView(): TextView = binding.titleText

    override fun createRootView(context: Context, parent: ViewGroup, vm: AdItemInfo): View {
        // attachToRoot is false, so the caller decides when the returned root joins parent.
        val b = EsContentAdViewBinding.inflate(LayoutInflater.from(context), parent, false)
        binding = b
        return b.root
    }

    override fun createHeadlineView(): TextView = binding.headlineText

}
