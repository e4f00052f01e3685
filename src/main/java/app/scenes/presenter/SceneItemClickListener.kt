package app.scenes.presenter

import android.view.View
import app.media.config.AdSettings
import app.tools.scene.ToolsViewModel
import app.torch.data.model.StatusEntry
import app.ui.base.BaseRecyclerAdapter
import app.ui.list.ItemAdapter
import app.wifi.viewmodel.WifiViewModel

class SceneItemClickListener(
    val owner: WifiHeaderFragment,
    val lazyModel: ItemAdapter,
) : BaseRecyclerAdapter.OnItemClickListener<AdSettings> {
    override fun onItemClick(view: View, position: Int, t: AdSettings) {
        if (t is StatusEntry) {
            (owner.fragment.sharedViewModelLazy.value as ToolsViewModel)
                .onToolClick(owner.fragment.requireActivity(), t)
        } else {
            (owner.fragment.mModel as WifiViewModel)
                .handleItemClick(owner.fragment.requireActivity(), t)
        }
        (owner.fragment.stateLazy.value as ScenesPresenter).notifyItemClick(lazyModel, position, t)
    }
}
