package app.open.core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/welcome. */
class WelcomeBinding(root: View) : PlainBinding(root) {
    val btnAgree: View = root.findViewById(R.id.btn_agree)
    val btnDisagree: View = root.findViewById(R.id.btn_disagree)
    val tvHint: TextView = root.findViewById(R.id.tv_hint)
    val rvPermissions: RecyclerView = root.findViewById(R.id.rv_permissions)

    private var mViewModel: ViewModel? = null

    fun setViewModel(viewModel: ViewModel?) {
        mViewModel = viewModel
    }

    fun getViewModel(): ViewModel? = mViewModel

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): WelcomeBinding {
            return WelcomeBinding(inflateRoot(inflater, R.layout.welcome, parent, attach))
        }
    }
}
