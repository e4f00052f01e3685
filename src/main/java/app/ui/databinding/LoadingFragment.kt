/*
 * Fragment that dismisses a lazily created loading dialog on each items event and finishes its
 * activity when closeEvent's value passes SpanHelper.checkFlag. Its initObserver does not call
 * super, so the base finish and loading observers are never registered.
 */
package app.ui.databinding

import com.vellafen.baselib.view.dialog.DefaultLoadDialog
import app.ui.callback.Action
import app.util.slot.Empty
import androidx.databinding.ViewDataBinding
import support.lifecycle.Observer
import app.text.SpanHelper

abstract class LoadingFragment<T : ViewDataBinding, VM: ContentViewModel> : BaseFragment<T, VM>() {
    /**
     * Created on first use, which needs an attached activity, or requireActivity throws.
     */
    val loadDialog: Action by lazy {
        DefaultLoadDialog(requireActivity())
    }

    override fun initObserver() {
        // The fragment itself is the owner, not viewLifecycleOwner, so this observer outlives the
        // fragment's view.
        mModel.itemsEvent.observe(this, Observer { any ->
            any as Empty
            loadDialog.dismiss()
        })
        mModel.closeEvent.observe(this, Observer { value ->
            val closed = value as Boolean?
            if (SpanHelper.checkFlag(byteArrayOf(-103, -19), 240, closed)) {
                requireActivity().finish()
            }
        })
    }
}
