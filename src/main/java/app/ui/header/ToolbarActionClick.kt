/*
 * Forwards a click to the toolbar's listener as onWalletClick, and does nothing when the toolbar
 * has no listener set.
 */
package app.ui.header

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

class ToolbarActionClick(private val toolbar: CommonHeaderToolbar) : View.OnClickListener {
    override fun onClick(view: View) {
        val listener = this.toolbar.toolbarListener
        if (listener != null) {
            listener.onWalletClick()
        }
    }
}
