/*
 * Implements the adapter's selection listener with a callback that ignores every checked-item
 * event.
 */
package app.cleanup.appmanager.size

import app.cleanup.appmanager.AppManagerAdapter

class EmptyIndexListener : AppManagerAdapter.SelectionListener {

    override fun onItemChecked(selectedItemSize: Int) {
    }
}
