package app.core.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

/**
 * The binding fragment under the names the news feed page calls: [createBinding] makes the binding, [binding] reads it
 * ([_binding] while it may not be made yet); [showLoading] and [onError] are the page's loading and error states.
 */
abstract class BaseFragment : app.base.kit.ui.page.fragment.BaseFragment() {
    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding = createBinding(inflater, container)

    val _binding: ViewDataBinding? get() = findViewCache()

    val binding: ViewDataBinding get() = findViewCache()!!

    open fun showLoading() {}

    open fun onError(page: Boolean, ex: Throwable?) {}
}

/** Hands on the fragment's activity at the time it is asked for. */
fun BaseFragment.toActivityProvider(): () -> FragmentActivity? = { activity }
