package app.base.common.core.util.platform

import app.di.AppComponentHolder

object ScreenUtils {
    fun getScreenHeight(): Int = AppComponentHolder.baseAppComponent.context().resources.displayMetrics.heightPixels
}
