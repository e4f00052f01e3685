/*
 * Launches a coroutine that loads ItemGroups and posts them to liveData.
 */
package app.home.viewmodel

import app.permission.location.CoroutineUtils

internal fun HomeViewModel.loadData() = CoroutineUtils.launch(this) {
    val cachedItems = repository.loadItemGroups()
    liveData.postValue(cachedItems)
}
