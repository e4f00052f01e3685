/*
 * Forwards a click to the owner's listener as onItemChecked for the bound position; without a
 * listener the click is ignored.
 */
package app.cleanup.appmanager

import android.view.View

class PositionClickListener(val owner: AppManagerAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val listener = owner.listener
        if (listener != null) {
            listener.onItemChecked(position)
        }
    }
}
