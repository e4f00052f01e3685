/*
 * A no-op function over an animation-event LiveData; invoking it leaves the target untouched.
 */
package app.anim.zoom

import androidx.lifecycle.MutableLiveData
import app.animation.lifecycle.AnimationEvent

object ZoomConfigurator : (MutableLiveData<AnimationEvent?>) -> Unit {
    override fun invoke(target: MutableLiveData<AnimationEvent?>) {
        // Intentionally empty
    }
}
