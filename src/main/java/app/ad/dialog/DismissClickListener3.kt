/*
 * Click handler that reports result -2 to the gift dialog, then dismisses it.
 */
package app.ad.dialog

import android.view.View

class DismissClickListener3(val dialog: GiftBigDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissWithResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}
