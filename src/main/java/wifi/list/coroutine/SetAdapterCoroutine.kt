/*
 * Waits before each refresh, attaches module as the adapter only if none is set yet, then submits
 * the items and redraws the whole list.
 */
package wifi.list.coroutine

import com.vellafen.module.wifi.ui.wifiList.WifiListFragment
import kotlinx.coroutines.delay
import wifi.list.model.ListItem

/**
 * 等待后按需设置列表适配器，并提交数据刷新列表
 */
internal suspend fun WifiListFragment.setAdapterCoroutine(listItems: List<ListItem>) {
    var time = System.currentTimeMillis()
    // retryCount holds the previous call's start time; a call 300 ms later skips the wait, while
    // one 600 ms later waits 500 ms.
    if (time - retryCount >= 500) {
        delay(500L)
    } else {
        delay(0L)
    }
    if (getBinding().recyclerView.adapter == null) {
        getBinding().recyclerView.apply {
            this.adapter = module
        }
    }
    module.submitList(listItems)
    module.notifyDataSetChanged()
    retryCount = time
}
