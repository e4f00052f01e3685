package com.scene.cleanup.junk.detail

import android.view.View
import app.media.config.ResponseBody2
import com.vellafen.peldenia.ui.junkDetail.JunkDetailFragment

/** A child row's click: selects or clears it; its group counts as checked only while every child is selected. */
class JunkItemCallback(private val fragment: JunkDetailFragment) : (View, ResponseBody2) -> Unit {
    override fun invoke(view: View, child: ResponseBody2) {
        child.selected = !child.selected
        child.item.flagged = child.item.items?.all { it.selected } == true
        fragment.mModel.refreshItems()
    }
}
