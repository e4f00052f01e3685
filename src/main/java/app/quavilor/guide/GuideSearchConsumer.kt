/*
 * Callback given first to GuideVisibilityListener. It starts a jitter animation on the guide's
 * target view, tied to the activity lifecycle, and logs a decoded event.
 */
package app.quavilor.guide

import app.ads.cache.EventBroadcaster
import app.ui.common.anim.JitterAnimatorFactory
import app.codec.text.TextDecoder
import app.media.model.ResultCallback
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref

class GuideSearchConsumer<T>(
    private val owner: GuideSetupLambda,
    private val viewRef: Ref.ObjectRef<BaseAnimator?>
) : ResultCallback<T> {
    override fun accept(t: T) {
        val value = t as Boolean
        // Stored in the shared ref so that AnimatorCloseConsumer, built on the same ref, can stop
        // this animator later.
        viewRef.element = JitterAnimatorFactory.createJitterAnimator(
            owner.viewModel.view,
            owner.viewModel.activity.lifecycle
        )
        EventBroadcaster.instance.log(TextDecoder.decode(byteArrayOf(), 142))
    }
}
