/*
 * Copies the current selection and gives it to a new RemoveTaskQueue kept on the fragment. When
 * the queue reports back with a bucket, Callback2 launches a coroutine in the fragment's lifecycle
 * scope that walks the copied items against that bucket.
 */
package app.clean.document

import app.gallery.model.BucketItem
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.media.model.MediaItem
import app.media.model.ResultCallback as ResultConsumer
import app.selection.ClickTracker as SelectionHelper
import app.account.callback.RemoveTaskQueue
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class LoadMediaTask : Runnable {

    val fragment: ImgCleanFragment

    constructor(fragment: ImgCleanFragment) {
        this.fragment = fragment
    }

    override fun run() {
        try {
            val items = SelectionHelper.getInstance().selectedItems
            // Copying into a new list means later changes to the selection do not alter what the
            // queue and the callback see.
            val collection: MutableList<MediaItem> = ArrayList()
            collection.addAll(items)

            fragment.pendingCallback = RemoveTaskQueue()
            fragment.pendingCallback?.enqueueAll(fragment.requireActivity(), collection, Callback2(this, collection))
        } catch (ignored: Exception) {
        }
    }

    class Callback2(
        val outer: LoadMediaTask,
        val items: List<MediaItem>
    ) : ResultConsumer<BucketItem?> {
        override fun accept(o: BucketItem?) {
            val bucket = o
            // the iterator is shared with the coroutine that walks the items
            val iterator = Ref.ObjectRef<Iterator<MediaItem>>()
            iterator.element = items.iterator()
            // Launching in lifecycleScope ties the walk to the fragment, so it is cancelled when
            // the fragment is destroyed.
            outer.fragment.lifecycleScope.launch { removeMediaCoroutine(outer.fragment, iterator, bucket) }
        }
    }
}
