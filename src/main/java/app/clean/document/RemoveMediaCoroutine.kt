/*
 * Removes media items from the image-clean fragment's current category on the main thread, then
 * hides the loading indicator. For each item whose owner bucket matches the given category, it
 * updates the category's size total and children list, republishes the category, drops the item
 * from the click tracker and posts a change event.
 */
package app.clean.document

import app.media.model.MediaItem
import app.gallery.model.BucketItem
import app.clean.media.event.MediaChangeEvent
import app.selection.ClickTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The iterator is shared through a Ref and advanced in place, so it is exhausted on return; with a
 * null category the loop still drains it but changes nothing.
 */
suspend fun removeMediaCoroutine(
    fragment: ImgCleanFragment,
    itemsIterator: Ref.ObjectRef<Iterator<MediaItem>>,
    currentCategory: BucketItem?
) {
    withContext(Dispatchers.Main) {
        while (itemsIterator.element.hasNext()) {
            val item = itemsIterator.element.next()
            if (currentCategory != null) {
                // Throws NullPointerException for an item with no owner.
                val category = item.owner!!
                if (category.bucketId == currentCategory.bucketId) {
                    val cat = ImgCleanFragment.getCleanModel(fragment).category
                    if (cat != null) {
                        val realSize = cat.timestamp
                        // The item's size is subtracted from the category's timestamp field; for
                        // example, 5000 minus an item of 1200 leaves 3800.
                        cat.timestamp = realSize - item.size
                    }
                    (cat?.children as MutableList<MediaItem>).remove(item)
                    ImgCleanFragment.getCleanModel(fragment).cleanState.postValue(cat)
                    ClickTracker.getInstance().removeItem(item)
                    EventBus.getDefault().post(
                        MediaChangeEvent(
                            2,
                            ImgCleanFragment.getCleanModel(fragment).category!!
                        )
                    )
                }
            }
        }
        // Runs once after the loop, even when no item matched.
        fragment.hideLoading()
    }
}
