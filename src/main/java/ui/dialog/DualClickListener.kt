/*
 * Maps a view toggle onto two click listeners: switching on fires the positive listener and
 * switching off fires the negative one, each receiving the toggled view.
 */
package ui.dialog

import android.view.View
import app.ui.callback2.ViewToggleListener

internal class DualClickListener(
    private val positiveListener: View.OnClickListener?,
    private val negativeListener: View.OnClickListener?
) : ViewToggleListener {

    override fun onToggle(toggleView: View, on: Boolean): Boolean {
        if (on) {
            positiveListener?.onClick(toggleView)
        } else {
            negativeListener?.onClick(toggleView)
        }
        // The toggle is reported as handled even when the chosen listener is null.
        return true
    }
}
