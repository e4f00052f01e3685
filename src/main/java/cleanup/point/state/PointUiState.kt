/*
 * Keeps screen state for a list of apps or items. It holds integer-keyed flags, a selected set, a
 * total size, a title, a message and visibility. putFlag writes into the plain flags map and
 * republishes that same map through flagsLive. sortApps calls putFlag after clearing the map, so
 * only its flag remains.
 */
package cleanup.point.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cleanup.point.model.MenuItem
import app.cleanup.appmanager.AppManagerAdapter
import java.math.BigDecimal

class PointUiState : ViewModel() {
    val flags = mutableMapOf<Int, Boolean>()

    var itemsById = mutableMapOf<Int, AppManagerAdapter>()

    var flagsLive = MutableLiveData<Map<Int, Boolean>>(LinkedHashMap())


    var totalSize = MutableLiveData(BigDecimal(0L))


    var title = MutableLiveData("")

    val enabledByName = mutableMapOf<String, Boolean>()

    var selectedItems = MutableLiveData<MutableSet<MenuItem>>(mutableSetOf())

    var visible = MutableLiveData(false)

    var message = MutableLiveData("")

    // Stores the flag and publishes the whole flag map
    fun putFlag(key: Int, value: Boolean) {
        flags[key] = value
        // Publishes the same map instance, not a copy. Observers hold a map that later putFlag
        // calls change in place. LiveData.setValue must run on the main thread.
        flagsLive.value = flags
    }

    // Keeps only the given sort flag
    fun sortApps(key: Int, value: Boolean) {
        // For example, with flags {1=true, 2=false}, sortApps(3, true) leaves {3=true}.
        flags.clear()
        putFlag(key, value)
    }

}
