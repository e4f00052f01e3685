/*
 * Bridges ad status updates to a suspended caller: ordinal 3 hides the owner's popup view, and
 * ordinals 6 and 7 resume the continuation with true.
 */
package app.ad.flow2

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.cache.pages.binding.PopupHost
import app.media.model.ResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdStatusHandler<T>(
        val owner: AdStatusOwner,
        val continuation: Continuation<Boolean>
) : ResultCallback {
    override fun accept(t: Any?) {
        // A null status is ignored, but a non-null value of another type throws
        // ClassCastException.
        val status = t as AdStatus?
        status?.let {
            // Status is matched by ordinal: 3 hides the view, 6 and 7 end the wait
            when (it.ordinal) {
                3 -> {
                    val popup = owner.outer.binding as PopupHost
                    val view = popup.view
                    view.visibility = View.GONE
                }

                6, 7 -> continuation.resume(true)
                else -> Unit
            }
        }
    }
}
