package app.battery.rx

import android.util.Log
import app.base.log.ErrorLogger

/** Log scopes of the lock screen and the screens it opens: each ref writes its lines to [ErrorLogger] under its own scope. */
object LockScreenConfig {

    class Ref(private val scope: String) {
        fun log(msg: String) = ErrorLogger.write(Log.INFO, scope, msg)
        fun info(msg: String) = log(msg)
        fun track(msg: String) = log(msg)
        fun print(msg: String) = log(msg)
        fun debug(msg: String) = ErrorLogger.write(Log.DEBUG, scope, msg)
        fun d(msg: String) = debug(msg)
        fun trace(msg: String) = debug(msg)
        fun warn(msg: String?) = ErrorLogger.write(Log.WARN, scope, msg.toString())
        fun report(msg: String) = warn(msg)
        fun error(t: Throwable, msg: String) = ErrorLogger.write(Log.ERROR, scope, msg, t)
        fun v(msg: String) = debug(msg)
        fun i(msg: String) = log(msg)
        fun w(msg: String) = warn(msg)
        fun e(t: Throwable, msg: String) = error(t, msg)
        fun e(msg: String) = ErrorLogger.write(Log.ERROR, scope, msg)
    }

    private val primary = Ref("lock")
    private val secondary = Ref("lock-config")
    private val quaternary = Ref("lock-ad")
    private val scene = Ref("lock-scene")
    private val cache = Ref("lock-cache")

    @JvmStatic
    fun logger() = primary

    @JvmStatic
    fun newPrimaryRef() = primary

    @JvmStatic
    fun newSecondaryRef() = secondary

    @JvmStatic
    fun newQuaternaryRef() = quaternary

    @JvmStatic
    fun sceneLogger() = scene

    @JvmStatic
    fun cacheLogger() = cache
}
