/*
 * When the result arrives, stops the animator held in a shared ref if one is set. GuideSetupLambda
 * gives it the same ref that GuideSearchConsumer fills.
 */
package app.quavilor.guide

import app.media.model.ResultCallback
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref

class AnimatorCloseConsumer<T>(val animatorRef: Ref.ObjectRef<BaseAnimator?>) :
    ResultCallback<T> {
    override fun accept(t: T) {
        val value = t as Boolean
        animatorRef.element?.stop()
    }
}
