package app.base.common.lib.ui.fragment

import androidx.lifecycle.lifecycleScope
import app.core.ui.page.LazyFragment
import kotlinx.coroutines.CoroutineScope

/** A [LazyFragment] with nothing to do when first visible; [scope] ends with the fragment. */
abstract class BaseFragment : LazyFragment() {
    val scope: CoroutineScope get() = lifecycleScope

    override fun onFirstVisible() {}
}
