package ad.action

import android.util.Log

/** The ad module's logger: its calls come from the extensions in ad.log. */
object AdLogger {
    /** The ad loader's log category. */
    object AD

    /** The SDK listener's log category: it logs through the module's logger itself. */
    val LISTENER: AdLogger get() = this

    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }
}
