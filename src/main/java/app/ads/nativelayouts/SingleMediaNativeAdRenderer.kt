/*
 * Inflates the media-only native ad layout and exposes just its main image and media container to
 * BaseCardFactory, with no text views overridden; both getters read the binding that
 * createRootView must set first.
 */
package app.ads.nativelayouts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ads.render.databinding.AdRenderSingleMediaNativeBinding
import app.ui.card.adapter.BaseCardFactory
import app.ad.model.AdItemInfo

/**
 * 纯媒体资源原生广告渲染器
 */
class SingleMediaNativeAdRenderer : BaseCardFactory() {

    lateinit var binding: AdRenderSingleMediaNativeBinding

    override fun createRootView(context: Context, parent: ViewGroup, data: AdItemInfo): View {
        // Inflated unattached; parent only supplies layout params.
        binding = AdRenderSingleMediaNativeBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun createMainImage(): ImageView = binding.mainImage
    override fun createMediaContainer(): ViewGroup = binding.mediaContainer
}
