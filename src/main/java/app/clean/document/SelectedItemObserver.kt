package app.clean.document

import androidx.lifecycle.Observer as oOoOoO00

class SelectedItemObserver(val page: CyleLorFragment) : oOoOoO00<Any?> {
    override fun onChanged(id: Any?) {
        id as Int?
        if (page.argIds.contains(id)) {
            page.regroupByTime(id!!)
        }
    }
}
