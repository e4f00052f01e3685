/*
 * When a popup is dismissed, sends a rebuilt byte string to a newly obtained tracker and
 * re-enables the anchor button after a delay.
 */
package app.ui.emptyscreen

import android.widget.ImageView
import android.widget.PopupWindow
import app.battery.rx.LockScreenConfig

class PopupDismissListener(val button: ImageView) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val tracker = LockScreenConfig.newPrimaryRef()
        val bs = byteArrayOf()
        // undo the chained XOR encoding
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        // After the backward pass, the first byte is XORed with 142, and the bytes are then read
        // as UTF-8 for tracking.
        bs[0] = (142 xor bs[0].toInt()).toByte()
        tracker.track(String(bs, Charsets.UTF_8))
        // ToggleClickListener disables this button when it shows the popup. This posts the
        // re-enable 200 ms later on the view's message queue.
        button.postDelayed({ button.isEnabled = true }, 200)
    }
}
