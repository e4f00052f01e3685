/*
 * Inflates the news-style native ad layout and exposes its headline, title, main image and media
 * container views to BaseCardFactory; createRootView must run first, because every other override
 * reads the binding it sets.
 */
package app.ads.nativelayouts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.render.databinding.AdRenderNewsNativeBinding
import app.ui.card.adapter.BaseCardFactory
import app.ad.model.AdItemInfo

/**
 * 新闻类原生广告渲染器
 */
class NewsNativeAdRenderer : BaseCardFactory() {

    lateinit var binding: AdRenderNewsNativeBinding

    override fun createRootView(context: Context, parent: ViewGroup, data: AdItemInfo): View {
        // Passing false inflates without attaching; parent only supplies layout params for the
        // returned root.
        binding = AdRenderNewsNativeBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }


    override fun createHeadlineView(): TextView = binding.headline
    override fun createMainImage(): ImageView = binding.mainImage
    override fun createTitleView(): TextView = binding.title
    override fun createMediaContainer(): ViewGroup = binding.mediaContainer
}
