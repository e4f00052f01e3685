/*
 * Gives BaseCardFactory a card layout by inflating DetailBinding and returning its views for the
 * media, headline and description slots.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ad.model.AdItemInfo
import app.ui.card.adapter.BaseCardFactory
import app.ui.detail.DetailBinding

class ItemBinder: BaseCardFactory() {
    lateinit var binding:DetailBinding
    /**
     * Must run first: the other overrides read the lateinit binding set here and would throw if it
     * were still unset.
     */
    override fun createRootView(context: Context, container: ViewGroup, target: AdItemInfo): View {
        binding=DetailBinding.inflate(LayoutInflater.from(context),container,false)

        return binding.root

    }

    override fun createMediaContainer(): ViewGroup {
        return binding.container
    }

    override fun createHeadlineView(): TextView {
        return binding.secondText
    }

    override fun createDescriptionView(): TextView {
        return binding.firstText
    }

}
