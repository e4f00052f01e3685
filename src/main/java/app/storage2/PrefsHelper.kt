/*
 * Single access point to one private SharedPreferences file, opened lazily from the application
 * context.
 */
package app.storage2

import android.content.Context
import android.content.SharedPreferences

object PrefsHelper {
    val preferences: SharedPreferences by lazy {
        AppContextHolder.instance.application.getSharedPreferences(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 235), Context.MODE_PRIVATE)
    }

    /**
     * One lazily created editor is shared by every put call, so writes from different callers go
     * through the same Editor.
     */
    val editor: SharedPreferences.Editor by lazy {
        preferences.edit()
    }

    init {
        // Decoded once when the class loads; the result is not kept.
        oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 116)
    }

    fun getString(key: String, defValue: String = ""): String {
        return preferences.getString(key, defValue) ?: defValue
    }

    /**
     * Only Int, Long, Boolean, String and Float are stored; any other type is silently skipped.
     * commit still runs, writing synchronously on the calling thread.
     */
    fun  <T> put(key: String, value: T) {
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Float -> editor.putFloat(key, value)
            else -> {}
        }
        editor.commit()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }
}
