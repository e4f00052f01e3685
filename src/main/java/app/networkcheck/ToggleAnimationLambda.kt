/*
 * Plays the fragment's animation view once through its ScenesViewModel, passing the stored
 * ResultCallback and ignoring the Boolean argument.
 */
package app.networkcheck

import app.media.model.ResultCallback
import app.scenes.adloading.ScenesViewModel

class ToggleAnimationLambda(
    val owner: NetworkCheckFragment,
    val viewModel: ResultCallback<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        (owner.mModel as ScenesViewModel).playOnce(NetworkCheckFragment.bindingOf(owner).animationView, viewModel)
    }
}
