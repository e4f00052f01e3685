/*
 * Converts dp to whole pixels at the app's density, so 10dp at 2.75 gives 28.
 */
package app.permission.location

import app.di.baseAppComponent

object DensityUtils {
    fun dpToPx(dpValue: Float): Int {
        val density = baseAppComponent.application.resources.displayMetrics.density
        return (dpValue * density + 0.5f).toInt()
    }
}
