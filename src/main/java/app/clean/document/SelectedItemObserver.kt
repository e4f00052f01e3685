/*
 * Regroups the page by time when the emitted id is one of its argIds; any other id is ignored.
 */
package app.clean.document

import androidx.lifecycle.Observer

class SelectedItemObserver(val page: CyleLorFragment) : Observer<Any?> {
    override fun onChanged(id: Any?) {
        id as Int?
        if (page.argIds.contains(id)) {
            page.regroupByTime(id!!)
        }
    }
}
