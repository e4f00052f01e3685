/*
 * SelectionListener for AppManagerAdapter that ignores every item check.
 */
package app.cleanup.appmanager.size

import app.cleanup.appmanager.AppManagerAdapter

class EmptyIntCallbackOne : AppManagerAdapter.SelectionListener {
    override fun onItemChecked(index: Int) {
        // 空实现
    }
}
