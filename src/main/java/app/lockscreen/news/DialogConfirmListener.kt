/*
 * Handles a dialog button click by recording a screen event with false, reporting the fragment to
 * the reporter under a decoded label, and closing the hosting activity without an exit animation.
 */
package app.lockscreen.news

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import android.app.Activity
import app.battery.rx.LockScreenManager
import app.tracking.fragment.FragmentReporter as TaskData
import app.text.codec.bytes.core.ByteStrings

class DialogConfirmListener internal constructor(private val receiver: ChargingFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        LockScreenManager.recordScreenEvent(false)
        TaskData.report(receiver, ByteStrings.decode(byteArrayOf(), 97))
        val activity: FragmentActivity? = receiver.activity
        // A detached fragment has no activity, so the finish is skipped. Passing 0, 0 after finish
        // suppresses the transition animation.
        if (activity is Activity) {
            (activity as Activity).finish()
            (activity as Activity).overridePendingTransition(0, 0)
        }
    }
}
