package app.sdk.common.thread.handler

import android.os.Handler
import android.os.Looper

/** Runs code on the main thread: at once when already there, else posted to it. */
object UiThreadHelper {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runOnUiThread(action: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else handler.post(action)
    }
}
