package k.s.ssm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Takes the desktop widgets' clicks and opens the app with the click's action. */
class Eanl : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.startActivity(launch.setAction(intent.action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        const val dataAction = "k.s.ssm.Eanl.DATA"
        const val resumeAction = "k.s.ssm.Eanl.RESUME"
        const val checkAction = "k.s.ssm.Eanl.CHECK"
    }
}
