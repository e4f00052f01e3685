package app.common.util

import android.widget.ImageView
import app.base.log.ErrorLogger
import app.util.log.core.impl.level.LogLevel

object AppUtils {
    fun isLoggable(level: Int): Boolean = LogLevel.isEnabled(level)

    /** Shows the app's icon in [image]. */
    fun setupImage(image: ImageView) {
        image.setImageDrawable(image.context.applicationInfo.loadIcon(image.context.packageManager))
    }

    fun log(scope: String, msg: String?, target: String) = ErrorLogger.log(scope, "$target $msg")
}
