/*
 * When the popup closes, logs an event through the LockScreenConfig logger and re-enables the
 * given button after a short delay.
 */
package app.lockscreen.news

import android.widget.ImageView
import android.widget.PopupWindow
import app.battery.rx.LockScreenConfig

class PopupDismissListener internal constructor(private val button: ImageView) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val logger = LockScreenConfig.logger()
        // Chained-XOR encoded message
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 217).toByte()
        logger.log(String(bytes, Charsets.UTF_8))
        // The button stays disabled for 200 ms after dismissal, so taps in that window are
        // ignored. The runnable runs on the button's UI thread.
        button.postDelayed(object : Runnable {
            override fun run() {
                button.isEnabled = true
            }
        }, 200)
    }
}
