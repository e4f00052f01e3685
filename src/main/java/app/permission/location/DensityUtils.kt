package app.permission.location

import app.base.core.lib.component.holder.baseAppComponent

object DensityUtils {
    fun dpToPx(dpValue: Float): Int {
        val density = baseAppComponent.application.resources.displayMetrics.density
        return (dpValue * density + 0.5f).toInt()
    }
}
