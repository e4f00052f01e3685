/*
 * Consumes the back key so it cannot close the dialog; other keys pass through.
 */
package app.ad.dialog

import android.content.DialogInterface
import android.view.KeyEvent

// 拦截返回键
class BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?) = keyCode == KeyEvent.KEYCODE_BACK
}
