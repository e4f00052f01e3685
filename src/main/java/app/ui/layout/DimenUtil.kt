/*
 * Converts sp to whole pixels using the application context's scaled density.
 */
package app.ui.layout

import android.content.Context

object DimenUtil {

    /**
     * Convert sp value to px.
     */
    fun spToPx(context: Context, sp: Float): Int {
        val appContext = context.applicationContext
        val scaledDensity = appContext.resources.displayMetrics.scaledDensity
        // Adding 0.5 before truncating rounds positive values to nearest: 14sp at 2.75 gives 38.5
        // + 0.5, so 39.
        return (sp * scaledDensity + 0.5f).toInt()
    }
}
