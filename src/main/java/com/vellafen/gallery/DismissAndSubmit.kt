/*
 * Finishes a restore run on the main thread. It closes the activity's loading dialog if it is
 * open, shows a confirm dialog listing the items, and asks the page repository to update pages for
 * the list. It then posts a refresh event and resumes the waiting step with true.
 */
package com.vellafen.gallery

import app.cache.task.PageRepository as RecycleManager
import app.ixlalor.dialog.RecycledConfirmDialog as ProgressDialogFragment
import app.gallery.event.RefreshEvent
import app.cache.model.CacheEntry as MediaItem
import recycled.go.RecycledGalleryActivity as RecycledActivity
import oo0o00O0.oO0oOOoO.oooOOo0
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.Continuation

class DismissAndSubmit(private val awaitResult: Continuation<Boolean>, private val hostActivity: RecycledActivity, private val list: List<MediaItem>) {
    fun run() {
        if (hostActivity.loadingDialog.isShowing) {
            hostActivity.loadingDialog.dismiss()
        }
        // The dialog gets its own copy of the list, so later changes to the passed list do not
        // reach it.
        val newArray = ArrayList(list)
        val progressDialog = ProgressDialogFragment().apply {
            updateItems(newArray, oooOOo0.oo0ooO0(byteArrayOf(), 199))
        }
        progressDialog.show(hostActivity.supportFragmentManager, oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 115))
        RecycleManager.getInstance().updatePages(list, true)
        EventBus.getDefault().post(RefreshEvent(true))
        // Resuming comes last, so the step runner moves on only after the dialog, page update and
        // event have been issued.
        awaitResult.resumeWith(Result.success(true))
    }
}
