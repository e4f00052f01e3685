package com.tz.gg.appproxy.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/ppp_layout_console. */
class PppLayoutConsoleBinding(root: View) : PlainBinding(root) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    private var mViewModel: ViewModel? = null

    fun setViewModel(viewModel: ViewModel?) {
        mViewModel = viewModel
    }

    fun getViewModel(): ViewModel? = mViewModel

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): PppLayoutConsoleBinding {
            return PppLayoutConsoleBinding(inflateRoot(inflater, R.layout.ppp_layout_console, parent, attach))
        }
    }
}
