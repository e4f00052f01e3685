package app.selection

import androidx.lifecycle.MutableLiveData
import app.media.model.MediaItem

/** The files selected on the clean pages, shared by their lists, select-all box and delete/share buttons. */
class ClickTracker {
    val selectedItems = mutableListOf<MediaItem>()
    val selectedLiveData = MutableLiveData<List<MediaItem>>()

    fun setItems(items: List<MediaItem>, append: Boolean) {
        if (!append) selectedItems.clear()
        items.filterNotTo(selectedItems) { it in selectedItems }
        selectedLiveData.value = selectedItems
    }

    fun clearItems() {
        selectedItems.clear()
        selectedLiveData.value = selectedItems
    }

    fun removeItem(item: MediaItem) {
        selectedItems.remove(item)
        selectedLiveData.value = selectedItems
    }

    fun toggleItem(item: MediaItem) {
        if (!selectedItems.remove(item)) selectedItems.add(item)
        selectedLiveData.value = selectedItems
    }

    companion object {
        @JvmField
        val instance = ClickTracker()

        @JvmStatic
        fun getInstance() = instance
    }
}
