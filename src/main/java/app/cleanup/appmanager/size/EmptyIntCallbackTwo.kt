/*
 * SelectionListener that accepts AppManagerAdapter check indexes and discards them.
 */
package app.cleanup.appmanager.size

import app.cleanup.appmanager.AppManagerAdapter

class EmptyIntCallbackTwo : AppManagerAdapter.SelectionListener {
    override fun onItemChecked(index: Int) {
        // 空实现
    }
}
