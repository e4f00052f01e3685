/*
 * Reacts to a tap on a tool row. The host's model receives the tapped entry first. The entry's
 * hidden flag is then flipped and its update time is set. Finally, the model's state is saved.
 */
package app.tools.scene

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.adapter.MediaAdapter
import app.torch.data.model.StatusEntry
import app.ui.base.BaseRecyclerAdapter
import app.permission.location.CoroutineUtils

class ToolsItemClickListener(
    val fragment: DialogOwner,
    val db: MediaAdapter
) : BaseRecyclerAdapter.OnItemClickListener<StatusEntry> {

    override fun onItemClick(view: View, position: Int, data: StatusEntry) {
        val entry = data as StatusEntry
        val mModel = fragment.host.mModel
        val context = fragment.host.requireContext()
        mModel.onToolClick(context, entry)
        // toggle hidden status
        val model = fragment.host.mModel
        val builder: RecyclerView.Adapter<*> = db
        entry.updateTime = System.currentTimeMillis()
        if (!entry.hidden) {
            entry.hidden = true
            // Only the tapped row is rebound. For example, an entry with hidden false becomes
            // hidden and is redrawn at that same position.
            builder.notifyItemChanged(position)
        } else {
            entry.hidden = false
            builder.notifyItemChanged(position)
        }
        // Saving comes last, so the state that is written already holds the flipped flag and the
        // new update time.
        CoroutineUtils.run { model.safeLaunch { model.saveState() } }
    }

}
