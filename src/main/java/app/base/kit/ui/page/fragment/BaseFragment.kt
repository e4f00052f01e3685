package app.base.kit.ui.page.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.PublishSubject

/** Fragment whose view is the binding from [inflateBinding]; [initLayout] runs once the view is made; streams composed with [bindUntilDestroy] end with the view. */
abstract class BaseFragment : Fragment() {
    private var layout: ViewDataBinding? = null
    private val viewDestroyed = PublishSubject.create<Unit>()

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun initLayout()

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> binding(): T = layout as T

    fun findViewCache(): ViewDataBinding? = layout

    fun <T : Any> bindUntilDestroy(): ObservableTransformer<T, T> = ObservableTransformer { it.takeUntil(viewDestroyed) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = inflateBinding(inflater, container)
        created.lifecycleOwner = viewLifecycleOwner
        layout = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun onDestroyView() {
        viewDestroyed.onNext(Unit)
        super.onDestroyView()
    }
}
