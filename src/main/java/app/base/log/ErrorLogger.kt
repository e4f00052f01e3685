package app.base.log

import app.platform.common.base.support.logging.Tracker
import com.tencent.mars.xlog.Log

/** App-wide log: lines go to xlog under [tag], each prefixed with the process name and the scope. */
object ErrorLogger {
    var instance: Tracker? = null
    var tag: String = "ErrorLogger"
    private var processName = ""

    fun setProcessName(name: String) {
        processName = name
    }

    fun scope(name: String) = ScopedLog(name)
    fun tag(name: String) = scope(name)
    fun forTag(name: String) = scope(name)
    fun withTag(name: String) = scope(name)
    fun scoped(name: String) = scope(name)
    fun tagged(name: String) = scope(name)
    fun scopedLog(name: String) = scope(name)
    fun getLogger(name: String) = scope(name)
    fun getInstance(name: String) = scope(name)
    fun create(name: String = "") = scope(name)

    fun log(msg: String) = write(android.util.Log.INFO, "", msg)
    fun log(scope: String, msg: String) = write(android.util.Log.INFO, scope, msg)
    fun logWithTag(scope: String, msg: String) = log(scope, msg)
    fun info(scope: String, msg: String) = log(scope, msg)
    fun trace(msg: String) = write(android.util.Log.DEBUG, "", msg)
    fun error(msg: String) = write(android.util.Log.ERROR, "", msg)
    fun error(scope: String, msg: String) = write(android.util.Log.ERROR, scope, msg)
    fun error(t: Throwable, msg: String) = write(android.util.Log.ERROR, "", msg, t)
    fun recordException(t: Throwable, msg: String) = error(t, msg)

    fun write(priority: Int, scope: String, msg: String, t: Throwable? = null) {
        val line = StringBuilder()
        if (processName.isNotEmpty()) line.append('[').append(processName).append(']')
        if (scope.isNotEmpty()) line.append('[').append(scope).append(']')
        if (line.isNotEmpty()) line.append(' ')
        line.append(msg)
        if (t != null) line.append('\n').append(android.util.Log.getStackTraceString(t))
        when (priority) {
            android.util.Log.VERBOSE -> Log.v(tag, line.toString())
            android.util.Log.DEBUG -> Log.d(tag, line.toString())
            android.util.Log.INFO -> Log.i(tag, line.toString())
            android.util.Log.WARN -> Log.w(tag, line.toString())
            else -> Log.e(tag, line.toString())
        }
    }

    class ScopedLog(val scope: String) {
        fun verbose(msg: String) = write(android.util.Log.VERBOSE, scope, msg)
        fun debug(msg: String) = write(android.util.Log.DEBUG, scope, msg)
        fun trace(msg: String) = debug(msg)
        fun d(msg: String) = debug(msg)
        fun info(msg: String) = write(android.util.Log.INFO, scope, msg)
        fun log(msg: String) = info(msg)
        fun print(msg: String) = info(msg)
        fun i(msg: String) = info(msg)
        fun warn(msg: String) = write(android.util.Log.WARN, scope, msg)
        fun w(msg: String) = warn(msg)
        fun error(msg: String) = write(android.util.Log.ERROR, scope, msg)
        fun error(t: Throwable, msg: String) = write(android.util.Log.ERROR, scope, msg, t)
        fun logError(t: Throwable, msg: String) = error(t, msg)
        fun error(t: Throwable, format: String, vararg args: Any?) = error(t, String.format(format, *args))
    }
}

fun Throwable.logError(msg: String) = ErrorLogger.error(this, msg)
