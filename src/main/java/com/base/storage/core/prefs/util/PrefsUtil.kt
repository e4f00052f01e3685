package com.base.storage.core.prefs.util

import android.content.Context

/** The app's default shared preferences. */
object PrefsUtil {
    fun getString(context: Context, key: String, defaultValue: String): String =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            .getString(key, defaultValue) ?: defaultValue
}
