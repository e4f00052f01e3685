/*
 * Observes battery state. For a positive level it shows the percentage text and moves the progress
 * animation to a matching frame. A level of zero or below leaves both views unchanged.
 */
package app.ui.emptyscreen

import android.view.View
import app.battery.BatteryMonitor
import app.cache.pages.databinding.EmptyScreenBinding
import androidx.lifecycle.Observer

class ProgressObserver<T>(val fragment: EmptyScreenFragment) : Observer<BatteryMonitor.BatteryState> {
    override fun onChanged(data: BatteryMonitor.BatteryState) {
        val level = data.level
        if (level > 0) {
            (fragment.findViewCache() as EmptyScreenBinding).percentText.apply {
                text = "$level%"
                visibility = View.VISIBLE
            }
            (fragment.findViewCache() as EmptyScreenBinding).progressAnimation.apply {
                // Maps the 0–100 level onto frames 1–58 with integer division. For example, 50
                // gives 50*58/100 = 29, 100 gives 58, and 1 gives 0, which is raised to 1.
                frame = kotlin.math.max((level * 58 / 100), 1)
                visibility = View.VISIBLE
            }
        }
    }
}
