/*
 * Serves as the show consumer of the guide's visibility listener: it starts a jitter animation on
 * the host view tied to the activity lifecycle and launches a presenter-scoped coroutine.
 */
package app.quavilor.guide

import androidx.lifecycle.viewModelScope
import app.media.model.ResultCallback
import app.ui.anim.createJitterAnimator
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class LifecycleConsumer<T>(
    val setup: GuideSetup,
    private val pageRef: Ref.ObjectRef<Any?>,
    private val tokenRef: Ref.ObjectRef<Any?>
) : ResultCallback<Boolean> {
    /**
     * Each call replaces both holders, whatever value is passed.
     */
    override fun accept(t: Boolean) {
        pageRef.element = setup.host.run {
            view.createJitterAnimator(activity.lifecycle)
        }

        tokenRef.element = setup.host.presenter.viewModelScope.launch(
            block = GuideDismissCoroutine(this)
        )
    }
}
