/*
 * A shared dialog button listener for buttons that only need the dialog to close, such as the exit
 * dialog's negative button.
 */
package app.ui.emptyscreen

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        // Intentionally does nothing.
    }
}
