package app.ixlalor.dialog

import android.view.View

class DismissClickListener(@JvmField val dialog: RecycledConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
