/*
 * Single shared click listener whose handler ignores every click.
 */
package app.wifi.launcher

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
