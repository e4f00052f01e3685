/*
 * Routes taps on home menu entries: StatusEntry items go to the fragment's wifi view model, and
 * all others open a scene and are reported to the home view model.
 */
package app.scenes.presenter

import android.view.View
import app.adapter.MediaAdapter
import app.media.config.AdSettings
import app.tools.scene.ToolsViewModel
import app.torch.data.model.StatusEntry
import app.ui.base.BaseRecyclerAdapter
import com.vellafen.vest.blue52wifi.ui.HomeFragment

/**
 * Home Menu Click Listener
 */
class HomeMenuClickListener(
	private val fragment: HomeFragment,
	private val modelLazy: MediaAdapter
) : BaseRecyclerAdapter.OnItemClickListener<AdSettings> {

	override fun onItemClick(
		v: View,
		position: Int,
		itemKey: AdSettings
	) {
		if (itemKey is StatusEntry) {
			fragment.wifiViewModel.value.onToolClick(fragment.requireActivity(), itemKey)
		} else {
			// This assumes the fragment's model is a ToolsViewModel; any other type throws
			// ClassCastException here.
			val mModel = fragment.mModel as ToolsViewModel
			mModel.openScene(fragment.requireActivity(), itemKey)
			fragment.homeViewModel.value.onMenuItemClick(
				modelLazy,
				position,
				itemKey
			)
		}
	}
}
