package app.ixlalor.dialog

import android.view.View

/** Notifies the dialog's listener and then dismisses the dialog. */
class DismissOnClickListener(val dialog: RecycledConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.listener?.onCancel()
        dialog.dismiss()
    }
}
