/*
 * Waits inside a coroutine until a view has a non-zero size, then runs a callback once. If three
 * seconds pass without a size, the callback is never run.
 */
package app.guide

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 引导系统辅助类
 * 等待View有尺寸后执行回调，最多等待3秒
 */
object GuideHelper {

    init {
        // 对象加载时解码一次字符串常量
        StringDecoder.decode(byteArrayOf(), 80)
    }

    /**
     * 等待View有尺寸后执行回调
     */
    fun showGuide(
        scope: CoroutineScope,
        targetView: View,
        onShow: () -> Unit
    ) {
        scope.launch { 
            var hasSize = false
            val startTime = System.currentTimeMillis()
            
            // 等待View有尺寸，最多等待3秒
            while (System.currentTimeMillis() - startTime < 3000) {
                // Either dimension being positive is enough, so a view with width but zero height
                // counts as sized.
                if (targetView.width > 0 || targetView.height > 0) {
                    hasSize = true
                    break
                }
                // delay suspends instead of blocking the thread. Cancelling the scope ends the
                // wait without calling onShow.
                delay(50) // 每50ms检查一次
            }
            
            // 只有View有尺寸时才执行回调
            if (hasSize) {
                onShow.invoke()
            }
        }
    }
}
