package app.clean.document

import app.account.callback.RemoveTaskQueue
import app.selection.ClickTracker
import app.gallery.model.BucketItem
import app.media.model.MediaItem
import app.media.model.ResultCallback
import app.media.task.TaskRunner
import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlin.jvm.internal.Ref

class VideoCleanLoader(private val fragment: VideoCleanFragment) : Runnable {

    override fun run() {
        try {

            val l = ArrayList<MediaItem>()
            ClickTracker.clearItems().selectedItems.let { l.addAll(it) }

            fragment.settings = RemoveTaskQueue()
            val queue = fragment.settings

            if (queue != null) {
                queue.enqueueAll(
                    fragment.requireActivity(),
                    l,
                    object : ResultCallback {
                        override fun accept(o: Any?) {
                            val item = o as BucketItem
                            val iterator = Ref.ObjectRef<Iterator<MediaItem>>()
                            iterator.element = l.iterator()
                            TaskRunner.launch(DeleteItemsTask(this, iterator, item, null))
                        }
                    }
                )
            }
        } catch (ignored: Exception) {
        }
    }
}
