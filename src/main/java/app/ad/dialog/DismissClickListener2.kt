/*
 * Closes the red packet dialog with result -2, allowed even after its state is saved.
 */
package app.ad.dialog

import android.view.View

class DismissClickListener2(@JvmField val fragment: RedPacketDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.resultCode = -2
        fragment.dismissAllowingStateLoss()
    }
}
