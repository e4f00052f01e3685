/*
 * Home list view model that keeps the current ItemGroups in liveData, which loadData fills from
 * the repository. refreshItem marks an item as updated, then writes back the whole list that
 * matches the item's type. The row redraw happens right away on the caller's thread, while the
 * save runs later in a coroutine launched on this view model.
 */
package app.home.viewmodel

import androidx.recyclerview.widget.RecyclerView
import app.cache.entry.ItemCacheHolder
import app.data.ItemRepository
import app.media.config.AdSettings
import app.media.config.ParcelAdSettings
import app.media.config.SceneParcelable
import app.params.ChangeListener
import app.permission.location.CoroutineUtils
import app.ui.databinding.UiStateViewModel
import androidx.lifecycle.MutableLiveData
import oo0o00O0.oO0oOOoO.oooOOo0
import wifi.list.model.ItemGroups

/**
 * viewmodel 里不要存在context的引用！！！
 */
internal open class HomeViewModel(open val repository: ItemRepository) : UiStateViewModel() {
    private val scope: ItemCacheHolder by lazy { ItemCacheHolder() }
    val liveData = MutableLiveData<ItemGroups>()
    val connectionListener = object : ChangeListener {
        override fun onChanged(isConnected: Boolean) {

        }
    }

    /**
     * Clears pending and redraws the row only the first time; if liveData holds no groups yet, the
     * coroutine returns without saving anything.
     */
    fun refreshItem(adapter: RecyclerView.Adapter<*>, position: Int, item: AdSettings) {
        item.updateTime = System.currentTimeMillis()
        if (item.pending) {
            item.pending = false
            adapter.notifyItemChanged(position)
        }
        CoroutineUtils.launch(this) {
            if (item is ParcelAdSettings) {
                repository.itemCache.saveEntries(liveData.value?.listeners ?: return@launch);
            } else if (item is SceneParcelable) {
                repository.itemCache.removeItems(liveData.value?.right ?: return@launch)
            } else {
                repository.itemCache.saveItems(liveData.value?.left ?: return@launch)
            }
        }
    }

    companion object {
        init {
            // Decodes a string when the class loads; the result is not used.
            oooOOo0.oo0ooO0(byteArrayOf(), 111)
        }
    }
}
