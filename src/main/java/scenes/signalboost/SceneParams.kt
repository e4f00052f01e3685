package scenes.signalboost

import androidx.lifecycle.Observer

/** Passes the scene's ad-loaded state to the signal boost page, as the scene animation page does with its own lambda. */
class SceneParams(private val fragment: SignalBoostFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.onLoadingChanged(value)
    }
}
