/*
 * Toggles the popup from its anchor button. While the popup is hidden, a click tracks an event,
 * shows the popup at the button and disables the button. While it is showing, a click tracks a
 * different event and dismisses it. Both branches build their event string the same way and differ
 * only in the constant XORed into the first byte.
 */
package app.ui.emptyscreen

import android.view.View
import android.widget.ImageView
import app.battery.rx.LockScreenConfig
import com.tz.gg.zz.lock.v.popup.EasyPopup

class ToggleClickListener(val popup: EasyPopup, val button: ImageView) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!popup.isShowing) {
            val tracker = LockScreenConfig.newPrimaryRef()
            val bs = byteArrayOf()
            // undo the chained XOR encoding
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 205).toByte()
            tracker.track(String(bs, Charsets.UTF_8))
            popup.showAtAnchor(button, 2, 0)
            // The button stays disabled until something re-enables it, such as
            // PopupDismissListener's delayed reset after the popup is dismissed.
            button.isEnabled = false
        } else {
            // A new tracker is obtained on every click instead of being kept between calls.
            val tracker = LockScreenConfig.newPrimaryRef()
            val bs = byteArrayOf()
            // undo the chained XOR encoding
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 96).toByte()
            tracker.track(String(bs, Charsets.UTF_8))
            popup.dismiss()
        }
    }
}
