package app.anim.zoom

import support.lifecycle.ObservableValue

object ZoomConfigurator : (ObservableValue) -> Unit {
    override fun invoke(target: ObservableValue) {
        // Intentionally empty
    }
}
