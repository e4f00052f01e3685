/*
 * Provides a click listener that dismisses the given dialog fragment when clicked.
 */
package app.ixlalor.dialog

import android.view.View

class DismissClickListener(@JvmField val dialog: androidx.fragment.app.DialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
