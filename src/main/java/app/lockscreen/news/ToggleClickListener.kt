/*
 * Toggles an EasyPopup anchored to the button. When the popup is hidden, it logs an event, shows
 * the popup at the button and disables the button. When the popup is showing, it logs a different
 * event and dismisses it. The button is not re-enabled here, so something else, such as a dismiss
 * listener, must turn it back on.
 */
package app.lockscreen.news

import android.view.View
import android.widget.ImageView
import app.battery.rx.LockScreenConfig
import com.tz.gg.zz.lock.v.popup.EasyPopup

class ToggleClickListener internal constructor(
    private val popup: EasyPopup,
    private val button: ImageView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // isShowing alone picks the branch, so a click reaching this listener while the popup is
        // open closes it.
        if (!popup.isShowing) {
            val logger = LockScreenConfig.logger()
            // Chained-XOR encoded message
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 113).toByte()
            logger.log(String(bytes, Charsets.UTF_8))
            popup.showAtAnchor(button, 2, 0)
            // Disabling the button right after showing blocks repeat taps from opening the popup
            // again.
            button.isEnabled = false
        } else {
            val logger = LockScreenConfig.logger()
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 153).toByte()
            logger.log(String(bytes, Charsets.UTF_8))
            // Only dismisses the popup. Any re-enabling of the button happens in whatever reacts
            // to the dismissal.
            popup.dismiss()
        }
    }
}
