/*
 * Selection listener whose onItemChecked does nothing for any position.
 */
package app.cleanup.appmanager.size

import app.cleanup.appmanager.AppManagerAdapter

class EmptyPageListener : AppManagerAdapter.SelectionListener {
    override fun onItemChecked(position: Int) {
    }
}
