package app.cleanup.appmanager.size

import cleanup.point.model.MenuItem
import androidx.lifecycle.Observer as ValueObserver

object MapObserver: ValueObserver<MutableMap<Int, MenuItem>?> {

    override fun onChanged(value: MutableMap<Int, MenuItem>?) {

    }
}
