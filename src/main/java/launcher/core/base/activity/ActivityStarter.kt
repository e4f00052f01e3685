package launcher.core.base.activity

import android.content.Context
import android.content.Intent

/** Starts an activity, in a new task when asked; says whether it started. */
object ActivityStarter {
    fun start(context: Context, intent: Intent, newTask: Boolean): Boolean {
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
