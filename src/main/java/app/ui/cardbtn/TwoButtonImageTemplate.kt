/*
 * Builds an ad card with an action button and a main image. createRootView inflates the layout,
 * keeps its binding and forwards button clicks to clickListener. The overrides expose the text,
 * media and image views, and they need createRootView to run first.
 */
package app.ui.cardbtn

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.nativead.bindings.TwoButtonImageBinding
import app.ui.card.adapter.BaseCardFactory
import app.ad.model.AdItemInfo

class TwoButtonImageTemplate : BaseCardFactory() {

    lateinit var binding: TwoButtonImageBinding
    var clickListener: View.OnClickListener? = null

    override fun createRootView(
        context: Context,
        parent: ViewGroup,
        item: AdItemInfo
    ): View {
        val inflater = LayoutInflater.from(context)
        binding = TwoButtonImageBinding.inflate(inflater, parent, false)

        // The listener is read at click time, so clickListener may be set or replaced after
        // inflation. While it is null, clicks do nothing.
        binding.btnAction.setOnClickListener { view -> clickListener?.onClick(view) }

        return binding.root
    }

    override fun createTitleView(): TextView = binding.appName
    override fun createHeadlineView(): TextView = binding.description
    override fun createDescriptionView(): TextView = binding.actionText
    override fun createMediaContainer(): ViewGroup = binding.videocontainer
    override fun createMainImage(): ImageView = binding.mediaImage
}
