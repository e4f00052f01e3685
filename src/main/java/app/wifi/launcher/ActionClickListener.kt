/*
 * Turns a click into a call of the stored function with the bound item.
 */
package app.wifi.launcher

import android.view.View
import app.network.model.WifiInfo2

class ActionClickListener(private val type: (WifiInfo2) -> Unit, private val item: WifiInfo2) : View.OnClickListener {
    override fun onClick(v: View?) {
        type.invoke(item)
    }
}
