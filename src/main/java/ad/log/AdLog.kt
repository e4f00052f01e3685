package ad.log

import ad.action.AdLogger
import android.util.Log

fun AdLogger.info(tag: String, message: String) {
    Log.i(tag, message)
}

fun AdLogger.log(tag: String, message: String) {
    Log.i(tag, message)
}

fun AdLogger.error(tag: String, message: String) {
    Log.e(tag, message)
}

fun AdLogger.warn(tag: String, message: String) {
    Log.w(tag, message)
}
