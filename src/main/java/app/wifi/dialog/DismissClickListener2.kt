/*
 * Click listener that runs the dialog's primary listener, if set, then dismisses the dialog.
 */
package app.wifi.dialog

import android.view.View

class DismissClickListener2(private val dialog: TwoButtonDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.primaryClickListener?.onClick(view)
        dialog.dismiss()
    }
}
