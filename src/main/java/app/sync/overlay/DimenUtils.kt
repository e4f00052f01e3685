/*
 * Converts a density-independent length to physical pixels, using the display metrics of the
 * application taken from the app component.
 */
package app.sync.overlay

import android.util.TypedValue
import app.di.AppComponentHolder

object DimenUtils {
    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            AppComponentHolder.baseAppComponent.application().getResources().getDisplayMetrics()
        )
}
