/*
 * Counts down on a close button: each tick shows the view's current countDownTime and then lowers
 * it, and when time runs out the number is hidden, the close icon is shown and the view is enabled
 * again.
 */
package app.ui.goldcountdown

import android.os.CountDownTimer
import android.view.View
import app.codec.base64.Base64Decoder
import com.mc.cpyr.lib_common.widgets.CountDownCloseView
import StringDecryptor.StringDecryptor.StringDecoder

class CloseCountdownTimer(
    val closeView: CountDownCloseView,
    timeFuture: Long,
    interval: Long
) : CountDownTimer(timeFuture, interval) {
    override fun onTick(millisUntilFinished: Long) {
        closeView.log.log(StringDecoder.decode(byteArrayOf(), 39) + millisUntilFinished)
        // The count is shown before it is lowered, so the first tick displays the starting value.
        closeView.timeText.setText("${closeView.countDownTime}")
        closeView.countDownTime--
    }

    override fun onFinish() {
        closeView.log.log(Base64Decoder.decode(byteArrayOf(), 50))
        closeView.timeText.visibility = View.GONE
        closeView.closeIcon.visibility = View.VISIBLE
        this.cancel()
        closeView.isEnabled = true
    }
}
