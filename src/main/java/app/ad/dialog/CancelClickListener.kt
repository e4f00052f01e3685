/*
 * Cancel tap on the success dialog: sets result -2, then dismisses even after state save.
 */
package app.ad.dialog

import android.view.View

class CancelClickListener(@JvmField val fragment: LotteryRedPacketSuccessDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.setResult(-2)
        fragment.dismissAllowingStateLoss()
    }
}
