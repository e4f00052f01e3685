package app.junk.scan

import androidx.lifecycle.Observer

/** Passes the scene's ad-loaded outcome on to the junk scan page. */
class SceneParams(private val fragment: JunkScanFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.onLoadingChanged(value)
    }
}
