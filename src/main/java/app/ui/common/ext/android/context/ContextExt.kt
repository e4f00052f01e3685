package app.ui.common.ext.android.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity this context is or wraps, if any. */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext?.getActivity()
    else -> null
}
