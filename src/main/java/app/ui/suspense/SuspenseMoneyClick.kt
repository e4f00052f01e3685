/*
 * Reports a click to the SuspenseMoneyView's listener through onMoneyClick, passing the view, its
 * positionTag, its money and true. Without a listener the click is ignored.
 */
package app.ui.suspense

import android.view.View
import com.mc.cpyr.lib_common.widgets.suspense.SuspenseMoneyView

class SuspenseMoneyClick(private val moneyView: SuspenseMoneyView) : View.OnClickListener {
    override fun onClick(view: View) {
        if (this.moneyView.listener != null) {
            val l = moneyView.listener
            if (l != null) {
                l.onMoneyClick(this.moneyView, this.moneyView.positionTag, this.moneyView.money, true)
            }
        }
    }
}
