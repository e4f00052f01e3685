/*
 * Handles a click by reading ClickTracker's selection and sending an analytics event whose name
 * depends on the clean model's source type. It then shows a loading dialog that outside touches
 * cannot cancel and launches a StepRunner in the fragment's lifecycle scope. The steps are added
 * in this order: the media-store step, the second loading step, and hideLoading.
 */
package com.vellafen.module.cyleLor

import android.view.View
import app.codec.text.TextDecoder
import androidx.lifecycle.lifecycleScope
import com.common.lib.app.base.helper.StepRunner
import app.analytics.tracker.EventTracker
import app.selection.ClickTracker
import app.clean.document.ImgCleanFragment
import StringDecryptor.StringDecryptor.StringDecoder
import kotlinx.coroutines.launch

class ImgCleanClickListener(val cleanFragment: ImgCleanFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        //1.获取被选中的选项
        val selectedItems = ClickTracker.instance.selectedItems
        // With an empty selection nothing is tracked, shown or run.
        if (selectedItems.isEmpty()) return

        //2.上报
        val cleanModel = ImgCleanFragment.getCleanModel(cleanFragment)
        val categoryKey = StringDecoder.decode(byteArrayOf(), 115)
        var categoryName = ""
        // Source types 2 and 4 each pick their own name, and any other value takes the default
        // branch.
        when (cleanModel.sourceType) {
            2 -> {
                categoryName = StringDecoder.decode(byteArrayOf(), 170)
            }

            4 -> {
                categoryName = TextDecoder.decode(byteArrayOf(), 21)
            }

            else -> {
                categoryName = StringDecoder.decode(byteArrayOf(), 87)
            }
        }
        EventTracker.sendDetailedEvent(categoryKey, categoryName)

        //3.展示加载框
        cleanFragment.showLoading(StringDecoder.decode(byteArrayOf(), 241))
        cleanFragment.setCanceledOnTouchOutside(false)

        //4.任务
        val scope = StepRunner(null)
        // Copying the selection means later changes to ClickTracker's list do not alter the items
        // the steps work on.
        val items = ArrayList(selectedItems)
        scope.steps.add { AddToMediaStoreStep(cleanFragment, items).run() }
        scope.steps.add { ShowLoadingStep(cleanFragment, items).run() }
        scope.steps.add { cleanFragment.hideLoading() }

        //5.启动
        cleanFragment.lifecycleScope.launch {
            scope.run()
        }
    }

}
