/*
 * A further AppManagerAdapter.SelectionListener that ignores the checked index entirely.
 */
package app.cleanup.appmanager.size

import app.cleanup.appmanager.AppManagerAdapter

// 空实现的回调函数类
class EmptyIntCallbackThree : AppManagerAdapter.SelectionListener {
    override fun onItemChecked(index: Int) {
        // 空实现
    }
}
