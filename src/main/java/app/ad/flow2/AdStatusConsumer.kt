/*
 * Reacts to ad status updates for a load task. Ordinal 3 hides the host's overlay view, and
 * ordinals 6 and 7 resume the waiting coroutine with true.
 */
package app.ad.flow2

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.media.model.ResultCallback
import kotlin.coroutines.Continuation

class AdStatusConsumer(
    @JvmField val task: LoadAdTask,
    @JvmField val continuation: Continuation<Boolean>
) : ResultCallback {
    override fun accept(item: Any?) {
        // A null status does nothing.
        val status = item as AdStatus?
        status?.let {
            // Branches on the enum position, so reordering AdStatus constants changes which branch
            // runs.
            when (status.ordinal) {
                3 -> {
                    (task.`this$0`.binding as PopupHost).overlayView.visibility =
                        View.GONE
                }
                6, 7 -> {
                    continuation.resumeWith(Result.success(true))
                }
                else -> {

                }
            }
        }
    }
}
