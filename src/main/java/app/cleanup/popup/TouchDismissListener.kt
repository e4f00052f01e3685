/*
 * Dismisses the sort popup when a touch lands outside it.
 */
package app.cleanup.popup

import android.view.MotionEvent
import android.view.View
import com.vellafen.module.widget.SortPopWindow

class TouchDismissListener(val popupWindow: SortPopWindow) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            popupWindow.dismiss()
        }
        // Returning false leaves the event unconsumed, so other handling still runs.
        return false
    }

}
