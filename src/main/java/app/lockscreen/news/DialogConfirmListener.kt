package app.lockscreen.news

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import android.app.Activity as BaseActivity
import app.battery.rx.LockScreenManager
import app.tracking.fragment.FragmentReporter as TaskData
import app.text.codec.bytes.core.ByteStrings

class DialogConfirmListener internal constructor(private val receiver: ChargingFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        LockScreenManager.recordScreenEvent(false)
        TaskData.report(receiver, ByteStrings.decode(byteArrayOf(), 97))
        val activity: FragmentActivity? = receiver.activity
        if (activity is BaseActivity) {
            (activity as BaseActivity).finish()
            (activity as BaseActivity).overridePendingTransition(0, 0)
        }
    }
}
