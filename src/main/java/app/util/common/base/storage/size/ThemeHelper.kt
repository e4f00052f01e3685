package app.util.common.base.storage.size

import android.content.Context
import android.util.TypedValue

object ThemeHelper {
    /** The theme's primary colour, as a background resource. */
    fun backgroundRes(context: Context): Int =
        TypedValue().also { context.theme.resolveAttribute(android.R.attr.colorPrimary, it, true) }.resourceId
}
