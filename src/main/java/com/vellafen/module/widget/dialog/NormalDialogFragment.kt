package com.vellafen.module.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.wcpandroidvce.pkctsapple.R

/** A confirm dialog: title, message, and two buttons whose actions come with its [DialogBean]. */
class NormalDialogFragment : DialogFragment() {
    class DialogBean(
        val title: String,
        val message: CharSequence,
        val negativeText: String,
        val positiveText: String,
        val onPositive: () -> Unit,
        val onNegative: () -> Unit,
    )

    private var bean: DialogBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.widget_dialog_normal, container, false)
        val bean = bean ?: return view.also { dismiss() }
        view.findViewById<TextView>(R.id.dialogTitle).text = bean.title
        view.findViewById<TextView>(R.id.dialogMessage).text = bean.message
        view.findViewById<TextView>(R.id.negativeButton).apply {
            text = bean.negativeText
            setOnClickListener { bean.onNegative(); dismiss() }
        }
        view.findViewById<TextView>(R.id.positiveButton).apply {
            text = bean.positiveText
            setOnClickListener { bean.onPositive(); dismiss() }
        }
        return view
    }

    companion object {
        fun newInstance(bean: DialogBean) = NormalDialogFragment().apply { this.bean = bean }
    }
}
