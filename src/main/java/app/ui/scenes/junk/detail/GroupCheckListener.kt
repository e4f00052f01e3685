/*
 * Toggles one child's selection, then sets the parent group's flagged state and refreshes the view
 * model's rows.
 */
package app.ui.scenes.junk.detail

import android.view.View
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import app.media.config.ResponseBody2 as SceneKey
import com.vellafen.peldenia.ui.junkDetail.JunkDetailFragment

class GroupCheckListener(private val host: FragmentHolder) :
    OnItemClickListener<SceneKey> {
    override fun onItemClick(view: View, position: Int, data: SceneKey) {
        val vm = JunkDetailFragment.requireModel(host.fragment)
        data.selected = !data.selected
        val group = data.item
        // The group counts as checked only while every child is selected.
        var selected = true
        group.items?.let {
            for (item in it) {
                if (!item.selected) {
                    selected = false
                    break
                }

            }
        }
        group.flagged = selected
        vm.refreshItems()
    }
}
