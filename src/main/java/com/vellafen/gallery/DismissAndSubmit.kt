package com.vellafen.gallery

import com.media.feature.cloud.manager.RecycleManager
import com.media.feature.dialog.ProgressDialogFragment
import com.media.feature.event.RefreshEvent
import com.media.feature.model.bean.MediaItem
import recycled.go.RecycledActivity
import oo0o00O0.oO0oOOoO.oooOOo0
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.Continuation

class DismissAndSubmit(private val awaitResult: Continuation<Boolean>, private val hostActivity: RecycledActivity, private val list: List<MediaItem>) {
    fun run() {
        if (hostActivity.loadingDialog.isShowing) {
            hostActivity.loadingDialog.dismiss()
        }
        val newArray = ArrayList(list)
        val progressDialog = ProgressDialogFragment().apply {
            updateItems(newArray, oooOOo0.oo0ooO0(byteArrayOf(), 199))
        }
        progressDialog.show(hostActivity.supportFragmentManager, oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 115))
        RecycleManager.getInstance().recover(list, true);
        EventBus.getDefault().post(RefreshEvent(true))
        awaitResult.resumeWith(Result.success(true))
    }
}
