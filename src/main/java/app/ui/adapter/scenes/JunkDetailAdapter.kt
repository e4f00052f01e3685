/*
 * Binds each SceneKey into a child row of the junk detail list: an icon, a title, an optional
 * subtitle and a formatted size. ChildViewHolder listens only on the check icon. It forwards those
 * clicks to the adapter's clickListener, passing the row position and the item at that position in
 * adapter.data.
 */
package app.ui.adapter.scenes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.common.util.format.size.SizeFormatter
import app.ui.databinding.BindingAdapter
import app.ui.scenes.R
import app.ui.scenes.databinding.ChildItemBinding
import app.media.config.SceneKey
import app.ui.util.view.setThrottledClickListener

class JunkDetailAdapter : BindingAdapter<SceneKey>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return ChildViewHolder(
            inflater.inflate(
                R.layout.cleanup_item_junk_detail_child,
                parent,
                false
            )
        )
    }

    inner class ChildViewHolder(view: View) :
        ViewHolder(view), View.OnClickListener {
        init {
            // Only the check icon gets the throttled listener, so taps elsewhere on the row never
            // reach onClick.
            setThrottledClickListener((binding as ChildItemBinding).checkIcon, this)
        }

        override fun bindData(item: SceneKey) {
            (binding as ChildItemBinding).setItem(item)
            (binding as ChildItemBinding).iconView.setImageDrawable(item.media.artist)
            (binding as ChildItemBinding).titleView.setText(item.media.index)
            // The subtitle stays empty, and its view becomes GONE, when duration is null, its
            // second is null, or the string is empty.
            var subtitle = ""
            item.media.duration?.second?.let { subtitle = it }
            if (subtitle.isNotEmpty()) {
                (binding as ChildItemBinding).subtitleView.visibility = View.VISIBLE
                (binding as ChildItemBinding).subtitleView.setText(subtitle)
            } else {
                (binding as ChildItemBinding).subtitleView.visibility = View.GONE
            }

            (binding as ChildItemBinding).sizeView.setText(SizeFormatter.format(item.media.album))
        }

        override fun onClick(view: View) {
            val listener = clickListener
            if (listener != null) {
                // layoutPosition indexes adapter.data directly, so the data list must match the
                // rows as laid out.
                val position = layoutPosition
                listener.onItemClick(
                    view, position, this@JunkDetailAdapter.adapter.data[position] as SceneKey
                )
            }
        }
    }
}
