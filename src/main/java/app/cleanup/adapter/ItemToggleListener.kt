/*
 * Click listener that toggles an item in the shared ClickTracker selection, then has the holder's
 * adapter redraw that holder's row.
 */
package app.cleanup.adapter

import android.view.View

import app.media.model.MediaItem
import app.selection.ClickTracker

/**
 * 切换文件的选中状态
 */
class ItemToggleListener(
    val holder: ChildDocumentAdapter.ChildDocumentViewHolder,
    val item: MediaItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ClickTracker.getInstance().toggleItem(item)
        holder.adapter.adapter.notifyItemChanged(holder.layoutPosition)
    }
}
