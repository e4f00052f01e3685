/*
 * Handles a click by reading the selected items and showing the loading dialog. It then queues two
 * steps on a step runner: submitting the items, then closing the dialog and showing the result.
 * The runner starts in the activity's lifecycleScope, so it is cancelled when the activity is
 * destroyed.
 */
package com.vellafen.gallery

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.lib.app.base.helper.StepRunner
import app.cache.model.CacheEntry as MediaItem
import app.ui.base.LoadingBackKeyListener
import recycled.go.RecycledGalleryActivity as RecycledActivity
import kotlinx.coroutines.launch

class RegisterListenerClickListener(private val hostActivity: RecycledActivity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val list: MutableList<MediaItem> = RecycledActivity.getSelectedItems(hostActivity)
        hostActivity.run {
            this.loadingDialog.setMessage(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 66))
            // The check avoids calling show on a dialog that is already visible.
            if (!this.loadingDialog.isShowing) {
                this.loadingDialog.show()
            }
            this.loadingDialog.setOnKeyListener(LoadingBackKeyListener)
            // A tap outside the dialog cannot close it while the steps run.
            this.loadingDialog.setCanceledOnTouchOutside(false)
        }
        // restore each item first, then close the loading dialog and show the result
        val runner = StepRunner(null)
        runner.add(SubmitCallback(hostActivity, list))
        runner.add(ResultCallback(hostActivity, list))
        hostActivity.lifecycleScope.launch {
            RecycledRunnerStep(runner).run()
        }
    }
}
