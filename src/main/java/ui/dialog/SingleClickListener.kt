/*
 * Fires one click listener only when a view toggles on; toggling off does nothing, and every
 * toggle is reported as handled.
 */
package ui.dialog

import android.view.View
import app.ui.callback2.ViewToggleListener

internal class SingleClickListener(private val clickListener: View.OnClickListener?) : ViewToggleListener {

    override fun onToggle(toggleView: View, on: Boolean): Boolean {
        if (on) clickListener?.onClick(toggleView)
        return true
    }
}
