package app.clean.document

import app.gallery.model.BucketItem
import app.media.model.MediaItem
import app.clean.ui.event.MediaChangedEvent
import app.clean.ui.selection.store.SelectionHelper
import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class RemoveMediaCoroutine2(
    val callback: RemoveVideoTask.Callback,
    val iterator: Ref.ObjectRef<Iterator<MediaItem>>,
    val target: BucketItem?
) : suspend () -> Unit {

    override suspend fun invoke() {

        withContext(Dispatchers.Main) {
            // drop every item of the target bucket from the video info
            while (iterator.element.hasNext()) {
                val it = iterator.element.next()
                if (target == null) {
                    continue
                }
                if (it.bucket!!.bucketId == target.bucketId) {
                    val fragment = callback.outer.fragment
                    val info = VideoCleanFragment.modelOf(fragment).info
                    if (info != null) {
                        info.totalSize = info.totalSize - it.size
                    }
                    (info?.items as MutableList<MediaItem>).remove(it)
                    VideoCleanFragment.modelOf(fragment).infoData.update(info)
                    SelectionHelper.getInstance().remove(it)
                    EventBus.getDefault().post(MediaChangedEvent(2, VideoCleanFragment.modelOf(fragment).info!!))
                }
            }
            callback.outer.fragment.hideLoading()
        }
    }
}
