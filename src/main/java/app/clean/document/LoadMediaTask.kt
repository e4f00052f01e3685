package app.clean.document

import app.gallery.model.BucketItem
import app.clean.media.coroutine.CoroutineHelper
import app.media.model.MediaItem
import app.clean.media.model.ResultConsumer
import app.clean.ui.selection.store.SelectionHelper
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
            val collection: MutableList<MediaItem> = ArrayList()
            collection.addAll(items)

            fragment.pendingTask = RemoveTaskQueue()
            fragment.pendingTask?.enqueueAll(fragment.requireActivity(), collection, Callback2(this, collection))
        } catch (ignored: Exception) {
        }
    }

    class Callback2(
        val outer: LoadMediaTask,
        val items: List<MediaItem>
    ) : ResultConsumer<Any?> {
        override fun accept(o: Any?) {
            val bucket = o as BucketItem?
            // the iterator is shared with the coroutine that walks the items
            val iterator = Ref.ObjectRef<Iterator<MediaItem>>()
            iterator.element = items.iterator()
            CoroutineHelper.launch(ImgRemoveCoroutine(this, iterator, bucket))
        }
    }
}
