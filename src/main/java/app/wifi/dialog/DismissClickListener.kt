/*
 * Forwards a click to the dialog's secondary click listener, if one is set, then dismisses the
 * dialog.
 */
package app.wifi.dialog

import android.view.View

class DismissClickListener(
   private val dialog: TwoButtonDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.secondaryClickListener?.onClick(view)
        dialog.dismiss()
    }
}
