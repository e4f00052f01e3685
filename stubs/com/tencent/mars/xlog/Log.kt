// Stand-in for Tencent mars-xlog's Log (native file logger, not on Maven Central): lines go to logcat while the console log is open.
package com.tencent.mars.xlog

object Log {
    private var consoleOpen = false

    @JvmStatic
    fun setConsoleLogOpen(open: Boolean) {
        consoleOpen = open
    }

    @JvmStatic
    fun v(tag: String, msg: String) = print(android.util.Log.VERBOSE, tag, msg)

    @JvmStatic
    fun d(tag: String, msg: String) = print(android.util.Log.DEBUG, tag, msg)

    @JvmStatic
    fun i(tag: String, msg: String) = print(android.util.Log.INFO, tag, msg)

    @JvmStatic
    fun w(tag: String, msg: String) = print(android.util.Log.WARN, tag, msg)

    @JvmStatic
    fun e(tag: String, msg: String) = print(android.util.Log.ERROR, tag, msg)

    private fun print(priority: Int, tag: String, msg: String) {
        if (consoleOpen) android.util.Log.println(priority, tag, msg)
    }
}
