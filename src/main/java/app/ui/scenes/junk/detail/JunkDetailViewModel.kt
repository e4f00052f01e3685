/*
 * Holds the junk groups in junkItems and publishes a flattened row list plus a total through
 * LiveData. The click listeners change groups and children in place and then call refreshItems.
 */
package app.ui.scenes.junk.detail

import androidx.lifecycle.MutableLiveData
import app.ui.databinding.UiStateViewModel
import app.media.model.MediaItem
import app.media.config.ScheduledItem

class JunkDetailViewModel : UiStateViewModel() {
    /**
     * Renames the JVM getter of the lazy property so it does not clash with getJunkItems().
     */
    @get:JvmName("junkItemsLazy")
    private val junkItems by lazy { mutableListOf<ScheduledItem>() }
    val items = MutableLiveData<List<Any>>()

    val totalSize = MutableLiveData<Long>()

    // Flattens the groups (children only for expanded groups) and sums the size of the selected children.
    fun refreshItems() {
        val group = mutableListOf<Any>()
        var totalSize = 0L
        for (item in getJunkItems()) {
            group.add(item)
            item.items?.let {
                // Collapsed groups still add their selected children to the total. A collapsed
                // group with selected children of 10 and 20 gives the rows [group] and a total of
                // 30.
                if (item.enabled) {
                    group.addAll(it)
                }
                it.filter { child -> child.selected }
                    .forEach { child -> totalSize += child.media.timestamp }
            }
        }

        // LiveData.value must be set on the main thread.
        items.value = group
        this.totalSize.value = totalSize
    }

    /**
     * Adds up each MediaItem's size and returns 0 for an empty list.
     */
    fun List<MediaItem>.totalSizeOf(): Long {
        var totalSize = 0L
        forEach { totalSize += it.size }
        return totalSize
    }

    fun getJunkItems(): MutableList<ScheduledItem> {
        return junkItems
    }
}
