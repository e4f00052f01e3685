/*
 * Observes a search query and passes a filtered set of the view model's selected items to
 * AppSizeFragment.submitApps. With no selected items it submits an empty set. With an empty query
 * it submits every item, sorted by one of two decoded keys chosen by flag 3. With any other text
 * it submits only the items whose titles contain it.
 */
package app.cleanup.appmanager.size

import cleanup.point.model.MenuItem
import androidx.lifecycle.Observer
import StringDecryptor.StringDecryptor.StringDecoder
import java.util.Locale

class SearchFilterListener<T>(private val owner: AppSizeFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // Observed values must be String or null, or this cast throws.
        val query = t as String?
        val appSize = owner.viewModel.selectedItems.value
        val filteredList = mutableSetOf<MenuItem>()
        val searchedList = mutableSetOf<MenuItem>()
        val mutableSet = appSize

        if (mutableSet != null) {
            filteredList.addAll(mutableSet)
        }

        // searchedList is still empty here, so a null or empty selection clears the shown list.
        if (appSize.isNullOrEmpty()) {
            owner.submitApps(searchedList)
        } else if (query.isNullOrEmpty()) {
            // A null flags value counts as false and selects the second sort key.
            if (owner.viewModel.flagsLive.value
                    ?.get(3) == true
            ) owner.sortSelectedApps(
                filteredList, StringDecoder.decode(byteArrayOf(), 243)
            ) else owner.sortSelectedApps(
                filteredList, StringDecoder.decode(byteArrayOf(), 91)
            )
            owner.submitApps(filteredList)
        } else {
            for (item in appSize) {
                // Both sides are lowercased with the same locale, so the query "cam" matches the
                // title "Camera".
                if (item.title.lowercase(Locale.CHINA)
                        .contains(query.lowercase(Locale.CHINA))
                ) searchedList.add(item)
            }
            owner.submitApps(searchedList)
        }
    }
}
