/*
 * Shows SceneEntry rows as security-check items. Binding hands the entry to the
 * SecurityCheckPresenter binding and then records the holder's adapter position on the entry.
 */
package app.ui.adapter.scenes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.BindingAdapter
import app.ui.feature.LayoutIds
import app.ui.feature.databinding.SecurityCheckPresenter
import app.media.config.SceneEntry

class SecurityCheckAdapter : BindingAdapter<SceneEntry>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder = SecurityCheckViewHolder(inflater.inflate(LayoutIds.scenes_item_security_check, group, false))

    inner class SecurityCheckViewHolder(itemView: View) : BindingAdapter<SceneEntry>.ViewHolder(itemView) {
        override fun bindData(item: Any) {
            val item1 = item as SceneEntry
            (binding as SecurityCheckPresenter).setItem(item1)
            // This runs on every bind, so the stored position follows the row the entry was last
            // bound to.
            item1.position = adapterPosition
        }
    }
}
