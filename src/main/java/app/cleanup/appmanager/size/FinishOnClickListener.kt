/*
 * Click listener that closes the given AppManagerActivity whenever its view is clicked.
 */
package app.cleanup.appmanager.size

import android.view.View
import app.manager.ui.AppManagerActivity

class FinishOnClickListener(val activity: AppManagerActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
