/*
 * Copies the current selection into a list, installs a fresh RemoveTaskQueue on the fragment and
 * hands it that whole list. Each result the queue reports starts RemoveMediaCoroutine2 in the
 * fragment's lifecycle scope over that same list. Any exception during setup is swallowed.
 */
package app.clean.document

import app.account.callback.RemoveTaskQueue
import app.selection.ClickTracker
import app.gallery.model.BucketItem
import app.media.model.MediaItem
import app.media.model.ResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlin.jvm.internal.Ref

class VideoCleanLoader(private val fragment: VideoCleanFragment) : Runnable {

    override fun run() {
        try {

            val l = ArrayList<MediaItem>()
            ClickTracker.instance.selectedItems.let { l.addAll(it) }

            fragment.settings = RemoveTaskQueue()
            val queue = fragment.settings

            if (queue != null) {
                queue.enqueueAll(
                    fragment.requireActivity(),
                    l,
                    object : ResultCallback<BucketItem?> {
                        override fun accept(o: BucketItem?) {
                            val item = o
                            // A new iterator is made on each callback, so every run walks the list
                            // from its start.
                            val iterator = Ref.ObjectRef<Iterator<MediaItem>>()
                            iterator.element = l.iterator()
                            fragment.lifecycleScope.launch { RemoveMediaCoroutine2(fragment, iterator, item).invoke() }
                        }
                    }
                )
            }
        } catch (ignored: Exception) {
        }
    }
}
