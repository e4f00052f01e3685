package app.task.data.core.model.util

import android.app.WallpaperManager
import android.content.Context

object TaskData {
    /** Whether the live wallpaper in use is this app's own. */
    fun isActive(context: Context): Boolean =
        WallpaperManager.getInstance(context).wallpaperInfo?.packageName == context.packageName
}
