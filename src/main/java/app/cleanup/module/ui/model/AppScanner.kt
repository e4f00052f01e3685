package app.cleanup.module.ui.model

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import cleanup.point.model.MenuItem

// Installed apps as menu items, keyed by package name
object AppScanner {
    val appsByKey = LinkedHashMap<String, MenuItem>()

    fun scan(context: Context) {
        val pm = context.packageManager
        val now = System.currentTimeMillis()
        val usage = (context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
            .queryAndAggregateUsageStats(0L, now)
        appsByKey.clear()
        for (info in pm.getInstalledPackages(0)) {
            val app = info.applicationInfo ?: continue
            appsByKey[info.packageName] = MenuItem(
                key = info.packageName,
                title = app.loadLabel(pm).toString(),
                icon = app.loadIcon(pm),
                subtitle = info.versionName ?: "",
                timestamp = info.lastUpdateTime,
                modifiedTime = info.firstInstallTime,
                count = usage[info.packageName]?.totalTimeInForeground ?: 0L,
                filePath = app.sourceDir ?: "",
                // system apps are marked selected: the lists leave them out
                selected = app.flags and ApplicationInfo.FLAG_SYSTEM != 0,
                type = null,
            )
        }
    }
}
