package app.log

import android.util.Log

/** Debug log under a scope tag. */
object VLog {
    fun scoped(scope: String): Scope = Scope(scope)

    class Scope(private val tag: String) {
        fun d(message: String) {
            Log.d(tag, message)
        }
    }
}
