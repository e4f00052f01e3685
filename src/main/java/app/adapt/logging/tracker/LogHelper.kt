/*
 * Shorthand logging methods that join the label and message with a comma and send them through the
 * shared EventTracker at the matching android.util.Log priority, so the tracker's enabled flag
 * governs all of them.
 */
package app.adapt.logging.tracker

import android.util.Log
import app.storage2.DefaultTag
import app.adapt.logging.tags.LogTags

/**
 * Subclasses can override tag, but only error and info use it.
 */
open class LogHelper {
    open val tag: String = oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 58)

    fun error(label: String, message: String, throwable: Throwable? = null){
        // For example, label "db" and message "ok" give the message "db,ok".
        EventTracker.getInstance().log(Log.ERROR, tag,label+","+message, null)
    }

    fun warn(label: String, message: String, throwable: Throwable? = null){
        // Warn and debug use the fixed tags LogTags.TAG and DefaultTag.tag instead.
        EventTracker.getInstance().log(Log.WARN, LogTags.TAG,label+","+message, null)
    }

    fun info(label: String, message: String, throwable: Throwable? = null){
        EventTracker.getInstance().log(Log.INFO, tag,label+','+message, null)
    }

    fun debug(label: String, message: String, throwable: Throwable? = null){
        EventTracker.getInstance().log(Log.DEBUG, DefaultTag.tag,label+','+message, null)
    }
}
