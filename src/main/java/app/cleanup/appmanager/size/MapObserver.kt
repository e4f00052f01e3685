package app.cleanup.appmanager.size

import cleanup.point.model.MenuItem
import support.observe.ValueObserver

object MapObserver: ValueObserver<MutableMap<Int, MenuItem>?> {

    override fun onChanged(value: MutableMap<Int, MenuItem>?) {

    }
}
