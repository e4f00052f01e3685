package app.feed.ad.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 *
 * Base viewHolder for the feed
 */
abstract class BaseFeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var application: Any? = null
}
