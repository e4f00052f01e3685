/*
 * Inflates the tip native ad layout and exposes its click target, headline, icon and main image to
 * BaseCardFactory; unlike the other renderers here, it overrides createClickTarget but not
 * createMediaContainer.
 */
package app.ads.nativelayouts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.render.databinding.AdRenderTipNativeBinding
import app.ui.card.adapter.BaseCardFactory
import app.ad.model.AdItemInfo

class TipNativeAdRenderer: BaseCardFactory() {

    lateinit var binding: AdRenderTipNativeBinding

    override fun createRootView(context: Context, parent: ViewGroup, data: AdItemInfo): View {
        binding = AdRenderTipNativeBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    /**
     * Reads the binding, so it fails until createRootView has run.
     */
    override fun createClickTarget(): View = binding.clickTarget

    override fun createHeadlineView(): TextView = binding.headline
    override fun createIconView(): ImageView = binding.icon
    override fun createMainImage(): ImageView = binding.mainImage

}
