package app.base.ui.fragment.core.nav

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** Page fragment whose view is the binding from [createBinding] (kept as [binding]); [scope] ends with the page. */
abstract class BaseFragment : app.base.kit.ui.page.fragment.BaseFragment() {
    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding = createBinding(inflater, container)

    val binding: ViewDataBinding get() = findViewCache()!!

    val scope: CoroutineScope get() = lifecycleScope

    override fun initLayout() {}
}
