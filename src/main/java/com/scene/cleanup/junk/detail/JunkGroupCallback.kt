package com.scene.cleanup.junk.detail

import android.view.View
import app.media.config.ScheduledItem
import com.vellafen.peldenia.ui.junkDetail.JunkDetailFragment
import com.wcpandroidvce.pkctsapple.R

/** A group row's click: the check selects or clears the whole group; any other click expands or collapses it. */
class JunkGroupCallback(private val fragment: JunkDetailFragment) : (View, ScheduledItem) -> Unit {
    override fun invoke(view: View, group: ScheduledItem) {
        if (view.id == R.id.item_check_iv) {
            group.flagged = !group.flagged
            group.items?.forEach { it.selected = group.flagged }
        } else {
            group.enabled = !group.enabled
        }
        fragment.mModel.refreshItems()
    }
}
