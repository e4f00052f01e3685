package app.framework.core.events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper

/** Watches the system's navigation (system dialogs closed, nav colour, gesture mode) and runs its listeners on the main thread. */
class AttachCreated {
    var listeners: ArrayList<Runnable>? = null
    var registered = false

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = notifyListeners()
    }

    val observer = object : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) = notifyListeners()
    }

    private fun notifyListeners() {
        val current = synchronized(this) { listeners?.toList() } ?: return
        handler.post { current.forEach { it.run() } }
    }

    object Holder {
        val instance = AttachCreated()
    }

    companion object {
        val handler = Handler(Looper.getMainLooper())
    }
}
