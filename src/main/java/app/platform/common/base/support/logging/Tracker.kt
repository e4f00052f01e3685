package app.platform.common.base.support.logging

import android.content.Context
import com.tencent.mars.xlog.Log

/** Log backend of one process: [run] opens the console output when [console] is set. */
class Tracker(val context: Context, val processName: String, val console: Boolean) : Runnable {
    override fun run() {
        Log.setConsoleLogOpen(console)
    }
}
