/*
 * Shared LiveData observer for maps of menu items keyed by Int; it ignores every change, null
 * included.
 */
package app.cleanup.appmanager.size

import cleanup.point.model.MenuItem
import androidx.lifecycle.Observer

object MapObserver: Observer<MutableMap<Int, MenuItem>?> {

    override fun onChanged(value: MutableMap<Int, MenuItem>?) {

    }
}
