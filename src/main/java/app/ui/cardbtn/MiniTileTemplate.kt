/*
 * Builds a compact ad tile. createRootView inflates the layout and keeps its binding, and the
 * overrides expose its name, icon, headline and action-text views to the base factory.
 * createRootView must be called before them.
 */
package app.ui.cardbtn

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.nativead.bindings.MiniTileBinding
import app.ui.card.adapter.BaseCardFactory
import app.ad.model.AdItemInfo

class MiniTileTemplate : BaseCardFactory() {

    lateinit var binding: MiniTileBinding

    override fun createRootView(
        context: Context,
        parent: ViewGroup,
        item: AdItemInfo
    ): View {
        val inflater = LayoutInflater.from(context)
        binding = MiniTileBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun createTitleView(): TextView = binding.appName
    override fun createIconView(): ImageView = binding.appIconSemibox
    override fun createHeadlineView(): TextView = binding.description
    /**
     * The description slot is filled by the layout's actionText view, while the description view
     * serves as the headline.
     */
    override fun createDescriptionView(): TextView = binding.actionText

}
