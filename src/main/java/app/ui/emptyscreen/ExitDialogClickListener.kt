/*
 * Handles the positive button of the exit confirmation dialog. It records a screen event with
 * false, reports the fragment with a decoded string, and then finishes the fragment's activity
 * without a transition.
 */
package app.ui.emptyscreen

import android.content.DialogInterface
import android.app.Activity
import app.battery.rx.LockScreenManager
import app.codec.base64.Base64Decoder
import app.tracking.fragment.FragmentReporter

class ExitDialogClickListener(val fragment: EmptyScreenFragment) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface?, w: Int) {
        LockScreenManager.recordScreenEvent(false)
        FragmentReporter.report(fragment, Base64Decoder.decode(byteArrayOf(), 191))
        ((fragment.activity) as? Activity)?.apply {
            finish()
            // Passing zero for both animations suppresses the exit transition.
            overridePendingTransition(0, 0)
        }
    }
}
