package app.cleanup.tools.point.model

import android.app.usage.UsageStatsManager
import android.content.Context

object UsageTracker {

    // When the package was last in the foreground, or null when the system keeps no usage for it
    fun lastUsed(context: Context, packageName: String): Long? {
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        return manager.queryAndAggregateUsageStats(0L, System.currentTimeMillis())[packageName]?.lastTimeUsed
    }
}
