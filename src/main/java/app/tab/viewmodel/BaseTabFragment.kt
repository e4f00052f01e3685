/*
 * Provides a base tab page that inflates a shared container layout and, the first time it becomes
 * visible, shows progress and asks an activity-scoped view model to load the page named by the
 * subclass. The result goes to a TabResultConsumer holding this fragment, which either mounts the
 * returned fragment or shows an error.
 */
package app.tab.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.arch.ui.page.fragment.BaseFragment
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.main.ui.databinding.TabContainerBinding
import app.diagnostics.AppLog
import oo0o00O0.oO0oOOoO.oooOOo0

abstract class BaseTabFragment: BaseFragment() {

    abstract fun getPageName(): String

    open fun isPlaceholderEnabled(): Boolean {
      return false
    }

    /**
     * Scoped to the host activity, so tabs in one activity share a single instance, and created
     * lazily, so the activity is first needed in onFirstVisible.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(
      TabContainerViewModel::class.java) }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        val tabBinding = TabContainerBinding.inflate(inflater, group, false)
        if (isPlaceholderEnabled()) {
            tabBinding.placeholder.visibility = View.VISIBLE
        } else {
            tabBinding.placeholder.visibility = View.GONE
        }
        return tabBinding
    }

    public override fun onFirstVisible() {
        super.onFirstVisible()
        AppLog.logInfo(Base64Decoder.decode(byteArrayOf(), 182),
          Base64Decoder.decode(byteArrayOf(), 38) + getPageName())
        showProgress()
        viewModel.loadPage(requireActivity(), getPageName(),
          TabResultConsumer(this)
        )
    }

    /**
     * Also called by TabResultConsumer when loading yields no fragment; the cast relies on
     * createBinding having returned a TabContainerBinding.
     */
    fun showProgress() {
        // Encoded call applied to the status layout with the value 0.
        SpanHelper.dispatchWithInt(byteArrayOf(), 31,
          (binding as TabContainerBinding).statusLayout, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            // Result is discarded; the decoder runs once when the class is loaded.
            oooOOo0.oo0ooO0(byteArrayOf(), 96)
        }
    }
}
