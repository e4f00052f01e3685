package app.cleanup.appmanager.size

import androidx.lifecycle.Observer
import cleanup.point.model.MenuItem
import java.util.Locale

// Filters the install-time page's apps by the search text
class AdContext(private val owner: FormBody) : Observer<String> {

    override fun onChanged(value: String) {
        val searchedList = mutableSetOf<MenuItem>()
        for (item in owner.apps) {
            if (item.title.lowercase(Locale.CHINA).contains(value.lowercase(Locale.CHINA))) searchedList.add(item)
        }
        owner.submitApps(searchedList)
    }
}
