/*
 * Handles a click on the gallery preview by queuing a delete job for the item at the activity's
 * current index. Then, on the main thread, it removes that item's page from the shared
 * PageRepository, posts a RefreshEvent and opens a preview dialog. The activity's items and
 * currentIndex are read once on each thread.
 */
package app.gallery.ui

import android.view.View
import app.cache.task.PageRepository
import app.cache.task.Task
import app.cache.task.TaskQueue
import app.codec.base64.Base64Decoder
import org.greenrobot.eventbus.EventBus
import app.gallery.GalleryPreviewActivity
import app.gallery.delete.SingleDeleteJob
import app.gallery.delete.TaskHolder
import app.gallery.event.RefreshEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreviewClickListener(val holder: GalleryPreviewActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // Queues the delete job in the background, then updates the page and notifies listeners on the main thread
        GlobalScope.launch {
            val queue = TaskQueue()
            val taskHolder =
                TaskHolder(holder.items[holder.currentIndex])
            // The job wraps the holder's task in a ValueHolder, and each click creates a new
            // TaskQueue.
            queue.enqueue(SingleDeleteJob(Task.ValueHolder(taskHolder.task)))
            // The repository update, event and dialog run on Dispatchers.Main because views may
            // only be touched there.
            withContext(Dispatchers.Main) {
                val currentItem = holder.items[holder.currentIndex]
                PageRepository.getInstance().removePage(currentItem)
                EventBus.getDefault().post(RefreshEvent(true))
                holder.showPreviewDialog(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 148), {

                }, {})
            }
        }
    }
}
