/*
 * Result callback for soft-keyboard requests. When the input method reports the keyboard hidden,
 * it toggles the keyboard through InputMethodManager from the application context.
 */
package app.storage2

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager

class KeyboardToggleReceiver(handler: Handler) : ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
            ((AppContextHolder.instance.application.getSystemService(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 54)) ?: throw NullPointerException(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 83))) as InputMethodManager).toggleSoftInput(0, 0)
        }
    }
}
