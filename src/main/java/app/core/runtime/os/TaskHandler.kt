package app.core.runtime.os

import android.os.Handler
import android.os.Looper

/** Handler on [looper] whose messages go to [callback]. */
class TaskHandler(callback: Handler.Callback, looper: Looper) : Handler(looper, callback)
