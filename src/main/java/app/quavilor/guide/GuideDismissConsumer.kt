/*
 * On a result, stops the animator and cancels the coroutine job held in the two refs; a ref whose
 * element is null is skipped.
 */
package app.quavilor.guide

import app.media.model.ResultCallback
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class GuideDismissConsumer<T>(
    private val dialogRef: Ref.ObjectRef<BaseAnimator?>,
    private val animatorRef: Ref.ObjectRef<Job?>
) : ResultCallback<T> {
    override fun accept(t: T) {
        val value = t as Boolean
        dialogRef.element?.stop()
        animatorRef.element?.cancel()
    }

}
