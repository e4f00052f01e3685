/*
 * Confirm-button handler: starts an activity through LocationUtils, reports a timed event keyed by
 * the dialog's permission, then closes the dialog.
 */
package app.permission.dialog

import android.view.View
import app.codec.base64.Base64Decoder
import app.permission.location.LocationUtils
import app.report.store.ReportBridge

class ConfirmClickListener(
    val `fragment`: PermissionDialogFragment
) : View.OnClickListener {
  override fun onClick(v: View?) {
    LocationUtils.startPackageActivity()
    ReportBridge.instance.reportTimedEvent(
        `fragment`.permission!!,
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 19)
    )
    `fragment`.dismiss()
  }
}
