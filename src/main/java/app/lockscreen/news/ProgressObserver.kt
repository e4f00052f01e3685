/*
 * Observer that shows the battery level as a percentage and as a matching frame of the progress
 * animation, once the level is above zero.
 */
package app.lockscreen.news

import android.view.View
import androidx.lifecycle.Observer
import app.battery.BatteryMonitor

class ProgressObserver<T> internal constructor(private val receiver: ChargingFragment) :
    Observer<T> {
    override fun onChanged(value: T) {
        // Any value that is not a BatteryMonitor.BatteryState throws ClassCastException.
        val progress = (value as BatteryMonitor.BatteryState).level
        // A level of 0 or below leaves both views as they were.
        if (progress > 0) {
            receiver.pages.percentText.text = progress.toString() + "%"
            receiver.pages.percentText.visibility = View.VISIBLE
            // Maps a level of 0–100 onto frames 1–58. For example, 50 gives 29 and 100 gives 58,
            // while 1 gives 0 and is raised to 1.
            receiver.pages.progressAnimation.frame = 1.coerceAtLeast(progress * 58 / 100)
            receiver.pages.progressAnimation.visibility = View.VISIBLE
        }
    }
}
