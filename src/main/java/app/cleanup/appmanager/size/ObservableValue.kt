package app.cleanup.appmanager.size

import androidx.lifecycle.Observer
import cleanup.point.model.MenuItem
import java.util.Locale

// Filters the usage page's apps by the search text
class ObservableValue(private val owner: AppUsageListFragment) : Observer<String> {

    override fun onChanged(value: String) {
        val apps = owner.viewModel.selectedItems.value ?: return
        val searchedList = mutableSetOf<MenuItem>()
        for (item in apps) {
            if (item.title.lowercase(Locale.CHINA).contains(value.lowercase(Locale.CHINA))) searchedList.add(item)
        }
        AppUsageListFragment.updateAdapterItems(owner, searchedList)
    }
}
