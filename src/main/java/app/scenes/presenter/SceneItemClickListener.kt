/*
 * Routes taps on recycler items to the owning fragment's view models. StatusEntry items go to the
 * tools model and all other items go to the Wifi model. For every item type, the shared presenter
 * then refreshes the tapped position in the adapter.
 */
package app.scenes.presenter

import android.view.View
import app.media.config.AdSettings
import app.tools.scene.ToolsViewModel
import app.torch.data.model.StatusEntry
import app.ui.base.BaseRecyclerAdapter
import app.recycler.adapter.MediaAdapter as ItemAdapter
import app.wifi.viewmodel.WifiViewModel

class SceneItemClickListener(
    val owner: WifiHeaderFragment,
    val lazyModel: ItemAdapter,
) : BaseRecyclerAdapter.OnItemClickListener<AdSettings> {
    /**
     * position and t come from the adapter and are passed unchanged to refreshItem, so they must
     * match the adapter's current data.
     */
    override fun onItemClick(view: View, position: Int, t: AdSettings) {
        // Each cast assumes a concrete model type, and a mismatch throws ClassCastException.
        if (t is StatusEntry) {
            (owner.toolsViewModel as ToolsViewModel)
                .onToolClick(owner.requireActivity(), t)
        } else {
            (owner.mModel as WifiViewModel)
                .handleEvent(owner.requireActivity(), t)
        }
        (owner.sharedViewModel as ScenesPresenter).refreshItem(lazyModel, position, t)
    }
}
