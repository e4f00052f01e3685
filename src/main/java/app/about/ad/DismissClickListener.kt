/*
 * Handles clicks for an ad dialog: it always logs, but closes the dialog with result -2 only when
 * its config marks it full-screen.
 */
package app.about.ad

import android.view.View
import app.diagnostics.AppLog
import app.codec.text.TextDecoder

class DismissClickListener(
    private val dialog: AdDialogFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        AppLog.logInfo(TextDecoder.decode(byteArrayOf(), 26), TextDecoder.decode(byteArrayOf(), 221))
        // 全屏是可以关闭的，非全屏不可以
        if (dialog.config.isFullScreen) {
            // 设置dialog回调
            dialog.setResult(-2)
            dialog.dismissAllowingStateLoss()
        }
    }
}
