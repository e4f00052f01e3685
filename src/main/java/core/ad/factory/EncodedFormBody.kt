package core.ad.factory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.model.AdItemInfo
import app.ui.card.adapter.BaseCardFactory

/** The card used when a caller gives none: the ad's own view in a plain frame, its clicks registered as every card's. */
class EncodedFormBody : BaseCardFactory() {
    private lateinit var root: FrameLayout

    override fun createRootView(context: Context, parent: ViewGroup, data: AdItemInfo): View {
        root = FrameLayout(context)
        return root
    }

    override fun createMediaContainer(): ViewGroup = root
}
