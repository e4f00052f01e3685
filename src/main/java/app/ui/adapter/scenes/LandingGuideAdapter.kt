/*
 * Shows SceneLandingHelper entries as landing-guide cards. The holder copies the item's warning
 * icon and its config's button text, title and description into the ItemBinding views. Taps on the
 * card or its action button are throttled and reported to the adapter's click listener with the
 * current layout position and the item found there in adapter.data.
 */
package app.ui.adapter.scenes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.BindingAdapter
import app.ui.feature.LayoutIds
import app.ui.feature.databinding.ItemBinding
import scenes.guide.landing.SceneLandingHelper
import app.ui.util.view.throttleClicks

class LandingGuideAdapter : BindingAdapter<SceneLandingHelper>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder = LandingGuideViewHolder(inflater.inflate(LayoutIds.scenes_item_landing_guide, group, false))

    inner class LandingGuideViewHolder(itemView: View) : BindingAdapter<SceneLandingHelper>.ViewHolder(itemView) {
        // The icon comes from the helper itself, while every text field comes from its config
        // object.
        private fun showItem(item: SceneLandingHelper) {
            val binding = binding as ItemBinding
            binding.iconImage.setImageResource(item.warningIconRes)
            binding.actionButton.text = item.config.buttonText
            binding.titleText.text = item.config.title
            binding.descriptionText.text = item.config.description
        }

        override fun bindData(item: Any) {
            showItem(item as SceneLandingHelper)
        }

        init {
            // Both the whole item and its action button report clicks to the adapter's listener.
            throttleClicks(itemView) { view ->
                clickListener?.onItemClick(view, layoutPosition, adapter.data[layoutPosition] as SceneLandingHelper)
            }

            val binding = binding as ItemBinding
            // The lambda's argument is the tapped view, so the listener can tell a button tap from
            // a card tap by the view it receives.
            throttleClicks(binding.actionButton) {
                clickListener?.onItemClick(
                    it,
                    layoutPosition,
                    adapter.data[layoutPosition] as SceneLandingHelper
                )
            }
        }
    }
}
