/*
 * Runs on the main dispatcher and drains the shared iterator. For each item whose owner's bucketId
 * matches the target, it subtracts the item's size from the category's timestamp, removes the item
 * from the category's children and from the selection, and publishes the change through LiveData
 * and EventBus. The loading indicator is hidden once the iterator is exhausted.
 */
package app.clean.document

import app.gallery.model.BucketItem
import app.media.model.MediaItem
import app.clean.media.event.MediaChangeEvent as MediaChangedEvent
import app.selection.ClickTracker as SelectionHelper
import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class RemoveMediaCoroutine2(
    val fragment: VideoCleanFragment,
    val iterator: Ref.ObjectRef<Iterator<MediaItem>>,
    val target: BucketItem?
) : suspend () -> Unit {

    override suspend fun invoke() {

        withContext(Dispatchers.Main) {
            // drop every item of the target bucket from the video info
            while (iterator.element.hasNext()) {
                val it = iterator.element.next()
                if (target == null) {
                    // With no target bucket, the loop still consumes every item but changes
                    // nothing.
                    continue
                }
                if (it.owner!!.bucketId == target.bucketId) {
                    val info = VideoCleanFragment.modelOf(fragment).category
                    if (info != null) {
                        // For example, an item of size 1200 lowers a timestamp of 5000 to 3800.
                        info.timestamp = info.timestamp - it.size
                    }
                    (info?.children as MutableList<MediaItem>).remove(it)
                    VideoCleanFragment.modelOf(fragment).cleanState.postValue(info)
                    SelectionHelper.getInstance().removeItem(it)
                    EventBus.getDefault().post(MediaChangedEvent(2, VideoCleanFragment.modelOf(fragment).category!!))
                }
            }
            fragment.hideLoading()
        }
    }
}
