/*
 * Forwards a row tap to the owning adapter's onItemClick with the item's path, and does nothing
 * when no callback is set.
 */
package app.cleanup.adapter

import android.view.View

import app.media.model.MediaItem

class ItemClickListener(
    val holder: ChildDocumentAdapter.ChildDocumentViewHolder,
    val item: MediaItem
) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.adapter.onItemClick?.invoke(item.path)
    }

}
