package app.lib.scenes.log

import android.util.Log

/** The scenes' log. */
object SceneLog {
    fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }
}
