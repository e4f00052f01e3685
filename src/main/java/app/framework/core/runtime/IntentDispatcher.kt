package app.framework.core.runtime

import android.content.Context
import android.content.Intent
import launcher.core.base.activity.ActivityStarter

/** Hands the export's intents on to the activity they name, in a new task when started from outside. */
class IntentDispatcher {
    fun dispatch(context: Context, intent: Intent, newTask: Boolean) {
        ActivityStarter.start(context, intent, newTask)
    }

    companion object {
        val instance = IntentDispatcher()
    }
}
