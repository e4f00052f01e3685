package app.core.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** A fragment that runs onFirstVisible once per view, the first time it is resumed and not hidden. */
abstract class LazyFragment : Fragment() {
    abstract val layoutRes: Int

    private var firstVisibleDone = false

    val onFirstVisibleRunner = Runnable {
        if (!firstVisibleDone && view != null && isResumed && !isHidden) {
            firstVisibleDone = true
            onFirstVisible()
        }
    }

    abstract fun initLayout()

    abstract fun onFirstVisible()

    open fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(layoutRes, container, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        firstVisibleDone = false
        return onCreateRootView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        onFirstVisibleRunner.run()
    }
}
