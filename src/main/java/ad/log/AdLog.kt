package ad.log

import ad.action.AdLogger
import android.util.Log

fun AdLogger.info(tag: String, message: String) {
    Log.i(tag, message)
}
