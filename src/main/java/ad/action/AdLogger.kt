package ad.action

import android.util.Log

/** The ad module's logger: its calls come from the extensions in ad.log. */
object AdLogger {
    /** The ad loader's log category. */
    object AD

    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }
}
