package app.junk.scan

import androidx.lifecycle.Observer
import com.vellafen.peldenia.ui.LottieFragment

/** Passes the scene's ad-loaded outcome on to a scene page (junk scan, signal boost). */
class SceneParams(private val fragment: LottieFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.onLoadingChanged(value)
    }
}
