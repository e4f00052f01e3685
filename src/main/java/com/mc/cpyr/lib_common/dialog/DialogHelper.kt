package com.mc.cpyr.lib_common.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.base.common.lib.dialog.BaseBindingDialog

/** Shows one prize dialog at a time for [owner] and hands the button it closed with back to the caller (a binding dialog's own result). */
class DialogHelper(private val owner: Fragment) {
    fun show(dialog: DialogFragment, fm: FragmentManager, tag: String, onResult: (Int) -> Unit) {
        if (fm.findFragmentByTag(tag) != null) return
        if (dialog is BaseBindingDialog) {
            dialog.showForResult(fm, tag).subscribe { onResult(it) }
            return
        }
        fm.setFragmentResultListener(tag, owner) { _, result -> onResult(result.getInt(PrizeDialogFragment.KEY_CODE)) }
        dialog.show(fm, tag)
    }
}
