/*
 * Handles clicks on a group row. Both paths change the ScheduledItem directly and then call
 * refreshItems to rebuild the list.
 */
package app.ui.scenes.junk.detail

import android.view.View
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import app.ui.scenes.R
import app.media.config.ScheduledItem
import com.vellafen.peldenia.ui.junkDetail.JunkDetailFragment

class ItemClickListener(private val host: FragmentHolder) :
    OnItemClickListener<ScheduledItem> {
    override fun onItemClick(view: View, position: Int, data: ScheduledItem) {
        val vm = JunkDetailFragment.requireModel(host.fragment)
        // The check icon toggles the whole group; any other click expands or collapses it.
        if (view.id == R.id.item_check_iv) {
            // Every child copies the group's new flagged value, so checking the group selects all
            // children and unchecking it clears them.
            data.flagged = !data.flagged
            data.items?.let {
                for (item in it) {
                    item.selected = data.flagged
                }
            }
            vm.refreshItems()
            // Returning here keeps a check-icon click from also toggling enabled.
            return
        }

        data.enabled = !data.enabled
        vm.refreshItems()
    }
}
