package com.vellafen.module.cyleLor

import android.view.View
import app.codec.text.TextDecoder
import app.framework.base.util.coroutine.step.StepScope
import app.analytics.tracker.EventTracker
import app.selection.ClickTracker
import app.clean.document.ImgCleanFragment
import StringDecryptor.StringDecryptor.StringDecoder
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ImgCleanClickListener(val cleanFragment: ImgCleanFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        //1.获取被选中的选项
        val selectedItems = ClickTracker.instance().selectedItems
        if (selectedItems.isEmpty()) return

        //2.上报
        val cleanModel = ImgCleanFragment.getCleanModel(cleanFragment)
        val categoryKey = StringDecoder.decode(byteArrayOf(), 115)
        var categoryName = ""
        when (cleanModel.type) {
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
        val scope = StepScope(null)
        scope.add(AddToMediaStoreStep(cleanFragment, selectedItems))
        scope.add(ShowLoadingStep(cleanFragment, selectedItems))
        scope.add(object : StepScope.Step() {

            override suspend fun run(): Boolean = suspendCoroutine { cont ->
                val next = StepScope.StepContinuation(cont)
                cleanFragment.hideLoading()
                next.resume(true)
            }
        })

        //5.启动
        cleanFragment.scope.launch {
            scope.runSteps()
        }
    }

}
