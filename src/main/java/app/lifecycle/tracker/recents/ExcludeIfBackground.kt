package app.lifecycle.tracker.recents

import android.app.Activity
import android.app.ActivityManager

/**
 * Keeps the activity's task out of the recent apps when it was opened while the app was not in the foreground.
 */
fun excludeIfBackground(activity: Activity) {
    val info = ActivityManager.RunningAppProcessInfo()
    ActivityManager.getMyMemoryState(info)
    if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) return
    val manager = activity.getSystemService(ActivityManager::class.java) ?: return
    manager.appTasks.firstOrNull { it.taskInfo.taskId == activity.taskId }?.setExcludeFromRecents(true)
}
