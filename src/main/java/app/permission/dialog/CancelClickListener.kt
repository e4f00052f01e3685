/*
 * Cancel-button handler: reports a timed event keyed by the dialog's permission, then closes the
 * dialog.
 */
package app.permission.dialog

import android.view.View
import app.codec.base64.Base64Decoder
import app.report.store.ReportBridge

class CancelClickListener(
    val `fragment`: PermissionDialogFragment
) : View.OnClickListener {
  override fun onClick(v: View?) {
    ReportBridge.instance.reportTimedEvent(
        `fragment`.permission!!,
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 78)
    )
    `fragment`.dismiss()
  }
}
