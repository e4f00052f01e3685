package app.anim.zoom

import androidx.lifecycle.MutableLiveData as ObservableValue
import app.animation.lifecycle.AnimationEvent

object ZoomConfigurator : (ObservableValue<AnimationEvent?>) -> Unit {
    override fun invoke(target: ObservableValue<AnimationEvent?>) {
        // Intentionally empty
    }
}
