package com.vellafen.module.wifi.ui

import android.view.View
import app.media.config.AdSettings
import app.ui.base.BaseRecyclerAdapter
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.peldenia.manager.scenes.ScenesManager
import com.vellafen.vest.blue52wifi.ui.HomeFragment

/** A click on a Wi-Fi home entry: opens the scene registered under its type and marks the entry as used. */
internal class TopItemClickListener(
    private val fragment: HomeFragment,
    private val adapter: MultiTypeAdapter
) : BaseRecyclerAdapter.OnItemClickListener<AdSettings> {
    override fun onItemClick(view: View, position: Int, item: AdSettings) {
        ScenesManager.getInstance().onAdEvent(fragment.requireActivity(), item.type)
        fragment.mModel.refreshItem(adapter, position, item)
    }
}
