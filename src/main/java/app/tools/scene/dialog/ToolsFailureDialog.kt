/*
 * Shows a cancelable dialog built from the tools failure layout, whose button dismisses it.
 */
package app.tools.scene.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.tools.R

object ToolsFailureDialog {

    @JvmStatic
    fun showFailureDialog(context: Context) {
        val view = View.inflate(context, R.layout.cleanupx_open_tools_failure, null)
        val button = view.findViewById<View>(R.id.button)
        val btn = button as Button
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        builder.setCancelable(true)
        val dialog = builder.create()
        dialog.show()
        // The listener is set after create() because it needs the dialog reference. cancel()
        // closes the dialog the same way as back or an outside tap.
        btn.setOnClickListener { dialog.cancel() }
    }

}
