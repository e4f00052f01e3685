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
    lateinit var binding: EsContentAdViewBinding
    override val mainImageView: ImageView get() = binding.mainImage

    override val descriptionView: TextView get() = binding.descText

    override val iconView: ImageView get() = binding.iconImage

    override val mediaContainer: ViewGroup get() = binding.mediaContainer

    override val titleView: TextView get() = binding.titleText

    override fun createRootView(context: Context, parent: ViewGroup, vm: AdItemInfo): View {
        val b = EsContentAdViewBinding.inflate(LayoutInflater.from(context), parent, false)
        binding = b
        return b.root
    }

    override val headlineView: TextView get() = binding.headlineText

}
