/*
 * Given true, hands the waiting continuation to the activity's attachController; given false, it
 * does nothing.
 */
package app.scenes.adloading

import kotlin.coroutines.Continuation
import app.scenes.ui.ScenesActivity as ScenesContainerActivity

class ResumeOnTrueLambda(
    private val outer: ScenesContainerActivity,
    private val continuation: Continuation<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            outer.attachController(continuation)
        }
    }

}
