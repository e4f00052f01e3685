/*
 * Inflates the simple native ad layout and exposes its headline, description, main image and media
 * container to BaseCardFactory; the view getters read the binding set by createRootView, so
 * calling them before it throws.
 */
package app.ads.nativelayouts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.render.databinding.AdRenderSimpleNativeBinding
import app.ui.card.adapter.BaseCardFactory
import app.ad.model.AdItemInfo

class SimpleNativeAdRenderer: BaseCardFactory() {

    /**
     * Replaced on each createRootView call; getters return views of the latest inflated root.
     */
    lateinit var binding: AdRenderSimpleNativeBinding

    override fun createRootView(context: Context, parent: ViewGroup, data: AdItemInfo): View {
        binding = AdRenderSimpleNativeBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }


    override fun createHeadlineView(): TextView = binding.headline
    override fun createMainImage(): ImageView = binding.mainImage
    override fun createDescriptionView(): TextView = binding.description
    override fun createMediaContainer(): ViewGroup = binding.mediaContainer
}
