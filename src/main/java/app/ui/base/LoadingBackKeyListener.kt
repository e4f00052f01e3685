/*
 * Consumes back-key events with zero repeat count; BaseLoadingFragment installs it on its loading
 * dialog to block back dismissal.
 */
package app.ui.base

import android.content.DialogInterface
import android.view.KeyEvent

object LoadingBackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(
        dialog: DialogInterface?,
        keyCode: Int,
        event: KeyEvent?
    ) = keyCode == KeyEvent.KEYCODE_BACK && event!!.repeatCount == 0
}
