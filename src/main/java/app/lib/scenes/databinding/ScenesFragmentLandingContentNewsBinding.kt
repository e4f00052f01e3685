package app.lib.scenes.databinding

import android.view.View
import app.binding.PlainBinding

/** The landing news page's binding: its layout holds just the container that the news content goes into. */
class ScenesFragmentLandingContentNewsBinding(root: View) : PlainBinding(root) {
    init {
        setRootTag(root)
    }
}
