/*
 * Dismisses the presenter's guide after five seconds; cancelling the coroutine during the delay
 * skips the dismiss.
 */
package app.quavilor.guide

import kotlinx.coroutines.delay

suspend fun dismissGuideAfterDelay(owner: LifecycleConsumer<*>) {
    delay(5 * 1000L)
    owner.setup.host.presenter.guide?.dismiss()
}
