package app.clean.base.util

import android.content.res.Resources
import app.di.AppComponentHolder

object ResourceUtils {
    fun getResources(): Resources = AppComponentHolder.baseAppComponent.context.resources
}
